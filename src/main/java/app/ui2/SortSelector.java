/*
 * Shows the current sort choice in a TextView and opens a SortingSheet bottom sheet for picking a
 * new one. The sort options come from getSorts. refreshSelection resets the choice to the first
 * option marked default, and a pick in the sheet updates the label and then notifies the
 * SelectionListener.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import app.adapters.ItemAdapter;
import app.invoice.sheets.SortingSheet;
import app.model.SettingItem;
import com.evredex.android.R;

import java.io.Serializable;
import java.util.List;

public class SortSelector {
    public SettingItem selectedSort;
    /**
     * Must be set before the user picks a sort, since onSortChange calls it without a null check.
     */
    public SelectionListener listener;

    public final FragmentActivity activity;
    public TextView selectedSortText;

    public SortSelector(FragmentActivity activity, View rootView) {
        this.activity = activity;

        selectedSortText = rootView.findViewById(R.id.txt_selected_sort);
    }

    // Supplied by subclasses
    public List<SettingItem> getSorts() {
        throw null;
    }

    public String getSelectedSortType() {
        // Null when nothing is selected, and that null is passed to the sheet as "sortType".
        return selectedSort == null ? null : selectedSort.type;
    }

    public void showSortDialog() {
        FragmentActivity activity = this.activity;
        ItemAdapter.OnItemClickListener onSortChangeListener = item -> onSortChange((SettingItem) item);
        SortingSheet sheet = new SortingSheet();
        Bundle args = new Bundle();
        String title = AppUtils.getString(R.string.sortingDependsToTitleWithColon);
        args.putString("title", title);
        String sortType = getSelectedSortType();
        args.putString("sortType", sortType);

        List<SettingItem> sorts = getSorts();
        // The list is cast to Serializable for the bundle, so a list type that does not implement
        // it throws ClassCastException here.
        args.putSerializable("sorts", (Serializable) sorts);

        sheet.sortChangeListener = onSortChangeListener;
        sheet.setArguments(args);

        // Shown with a null tag, so each call adds a new sheet.
        sheet.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Picks the first option flagged isDefault. With no options or no default, the selection
     * becomes null and the label is hidden.
     */
    public void refreshSelection() {
        SettingItem toSelect = null;
        if (AppUtils.hasItems(getSorts())) {
            for (SettingItem sort : getSorts()) {
                if (sort.isDefault) {
                    toSelect = sort;
                    break;
                }
            }
        }

        selectedSort = toSelect;


        if (selectedSort == null) {
            selectedSortText.setVisibility(View.GONE);
        } else {
            selectedSortText.setVisibility(View.VISIBLE);
            selectedSortText.setText(selectedSort.title);
        }
    }

    private void onSortChange(SettingItem selectedSort) {
        this.selectedSort = selectedSort;
        // A null pick keeps the label's current visibility and text but still clears the selection
        // and notifies the listener.
        if (selectedSort != null) {
            selectedSortText.setVisibility(View.VISIBLE);
            selectedSortText.setText(selectedSort.title);
        }

        listener.onSelectionChanged();
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
