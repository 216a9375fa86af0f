/*
 * Bottom sheet for writing a product description. It titles itself, prefills the text field from
 * the optional lastDesc argument and wires a confirm button. A non-blank entry closes the sheet,
 * passes the text to the listener and swaps two views on the hosting activity, while blank input
 * only shows an error toast. The sheet must therefore be hosted by a BaseAddOrEditProductActivity,
 * and listener must be set before confirm is pressed.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.ui2.AppUtils;

public class DescriptionBottomSheet extends BottomSheetBase {
    public androidx.fragment.app.FragmentActivity activity;
    public EditText descriptionInput;
    public DescriptionListener listener;

    /**
     * Receives the entered text, but only once the blank check in the confirm handler has passed.
     */
    public interface DescriptionListener {
        void onDescriptionReceive(String description);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_desc_for_product_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        descriptionInput = (EditText) view.findViewById(R.id.edt_description);
        AppUtils.setupSheetTitle(getDialog(), view, AppUtils.getResString(R.string.productDescription));
        AppUtils.setupSubmitButton(AppUtils.getResString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public final void onAction() {
                // Trimming makes input of only spaces count as empty, so three spaces produce the
                // toast, not a submit.
                if (!DescriptionBottomSheet.this.descriptionInput.getText().toString().trim().isEmpty()) {
                    DescriptionBottomSheet.this.dismiss();
                    // The value passed on comes from b_2.c on the field, not from the trimmed
                    // string checked above.
                    String description = android.support.v4.media.b_2.c(DescriptionBottomSheet.this.descriptionInput);
                    // The cast throws ClassCastException if the sheet is shown from any other
                    // activity.
                    BaseAddOrEditProductActivity productActivity = (BaseAddOrEditProductActivity) DescriptionBottomSheet.this.activity;
                    DescriptionBottomSheet.this.listener.onDescriptionReceive(description);
                    productActivity.productDescDataParent.setVisibility(View.VISIBLE);
                    productActivity.writeMoreDescFrame.setVisibility(View.GONE);
                } else {
                    AppUtils.showToast(AppUtils.getResString(R.string.descErrorToast), DescriptionBottomSheet.this.activity);
                }
            }
        });
        // Without arguments lastDesc is null, and the field keeps whatever text it already has.
        Bundle arguments = getArguments();
        String lastDesc;
        if (arguments != null) {
            lastDesc = arguments.getString("lastDesc");
        } else {
            lastDesc = null;
        }
        // The prefill is skipped when the argument is missing or when isNotEmpty rejects it.
        if (AppUtils.isNotEmpty(lastDesc)) {
            descriptionInput.setText(lastDesc);
        }
    }
}
