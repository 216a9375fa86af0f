/*
 * Screen for reordering a list by dragging. onCreate sets the layout, the toolbar, the description
 * and a confirm button that calls onConfirm. attachAdapter connects an adapter and its backing
 * list to drag handling, and each move swaps items in that same list. onConfirm and onSortChanged
 * are empty here. The confirm button calls onConfirm, and the button of the dialog from
 * showSortTooltip calls onSortChanged.
 */
package app.callbacks;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CustomDialog;
import app.model2.CustomDialogData;
import app.ui2.AppUtils;
import app.ui2.ItemTouchCallback;
import com.evredex.android.R;
import base.BaseActivity;

import java.util.ArrayList;

public class ChangeSortActivity extends BaseActivity {
    /**
     * Self-reference set in onCreate; showSortTooltip uses it as the dialog's context.
     */
    public ChangeSortActivity activity;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_sort_beh_site);
        // Must be set before showSortTooltip runs, since that method reads this field.
        this.activity = this;
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.changeSort), 0, true);
        this.recyclerView = (RecyclerView) findViewById(R.id.rec_faqs);
        AppUtils.setText((TextView) findViewById(R.id.txt_changeSortDesc), AppUtils.getString(R.string.changeSortDescription));
        AppUtils.setupActionButton(AppUtils.getString(R.string.confirm), this, null, R.drawable.ripple_primary_r15, new AppUtils.ActionCallback() {
            @Override
            public final void onAction() {
                ChangeSortActivity.this.onConfirm();
            }
        });
    }

    public void onConfirm() {
    }

    public void onSortChanged() {
    }

    /**
     * Pass the list that backs the adapter. Drag moves swap entries in this list directly, and the
     * rows are only refreshed after the drag ends.
     */
    public final void attachAdapter(RecyclerView.Adapter adapter, ArrayList arrayList) {
        androidx.appcompat.widget.b0_2.j(1, this.recyclerView);
        this.recyclerView.setAdapter(adapter);
        // Drag events go to FaqSortAdapterListener, which swaps entries on each move and rebinds
        // every row when the drag is released.
        new androidx.recyclerview.widget.ItemTouchHelper(new ItemTouchCallback(new FaqSortAdapterListener(this, arrayList, adapter))).attachToRecyclerView(this.recyclerView);
    }

    public final void showSortTooltip() {
        ChangeSortActivity changeActivity = this.activity;
        CustomDialog.CustomDialogListener dialogListener = new CustomDialog.CustomDialogListener() {
            @Override
            public void onInfoClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onButtonClick() {
                // Only the dialog's main button runs this hook; close and info do nothing.
                ChangeSortActivity.this.onSortChanged();
            }
        };
        CustomDialogData popup = new CustomDialogData();
        popup.btnBackgroundColor = "#757DFF";
        popup.btnTextColor = "#FFFFFF";
        popup.description = AppUtils.getString(R.string.changeBehSiteFaqSortDialogDescription);
        popup.btnText = AppUtils.getString(R.string.underStand);
        popup.priority = R.drawable.ic_change_faq_sort_tooltip;
        new CustomDialog(changeActivity, popup, dialogListener).show();
    }
}
