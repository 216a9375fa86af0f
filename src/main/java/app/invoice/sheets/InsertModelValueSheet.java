/*
 * Bottom sheet that reads a decimal stock value and writes it into a product form. On confirm the
 * text goes through a DecimalInputValidator. A valid value is formatted, parsed and shown as the
 * form's available count, the form's warehousing flag is set and onStockChanged runs, then the
 * sheet closes. Invalid input shows a toast and keeps the sheet open. The "lastValue" and
 * "unitTitle" arguments prefill the field and the unit label.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

import app.ui2.AppUtils;
import app.ui2.DecimalInputValidator;
import app.ui2.ProductFormBase;
import app.ui2.InsertModelValueListener;

/**
 * Bottom sheet that asks the user for a decimal model value.
 */

public class InsertModelValueSheet extends BottomSheetBase {
    public EditTextWithDecimalPoint valueInput;
    public TextView stockUnitText;
    public ValueListener listener;
    public DecimalInputValidator valueValidator;
    public FragmentActivity activity;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.insert_product_model_value_bottomsheet, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        valueInput = view.findViewById(R.id.edt_value);
        stockUnitText = view.findViewById(R.id.txt_stockUnit);

        activity = getActivity();
        // The validator is created before the confirm button is wired, so the action always finds
        // it set.
        valueValidator = new DecimalInputValidator();

        AppUtils.setupDialogTitle(getDialog(), view, AppUtils.getString(R.string.insertValue));

        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                activity,
                view,
                R.drawable.ripple_primary_r10,
                new AppUtils.ActionCallback() {
                    @Override
                    public void onAction() {
                        valueValidator.setValue(valueInput.getText().toString());
                        boolean valid = false;
                        try {
                            valid = valueValidator.isValid();
                        } catch (Exception ignored) {
                            // an unparsable value counts as invalid
                        }
                        if (valid) {
                            String value = valueValidator.formatted();
                            // The listener field is typed as the empty ValueListener, so it is
                            // cast to reach the form; any other implementation makes this cast
                            // throw ClassCastException.
                            InsertModelValueListener valueListener = (InsertModelValueListener) listener;
                            // If the formatted value is "12.50", parsing gives 12.5 and the form
                            // shows "12.5 ", because Double.toString drops the trailing zero.
                            valueListener.form.setCountAvailableText(Double.parseDouble(value) + " ");
                            ProductFormBase form = valueListener.form;
                            // The flag is set before onStockChanged, so the form reacts with
                            // warehousing already on.
                            form.warehousingActive = true;
                            form.onStockChanged();
                            dismiss();
                        } else {
                            AppUtils.showToast(AppUtils.getString(R.string.invalidValueOfProductModelErrorToast), activity);
                        }
                    }
                });

        // Each argument is applied only when present, so the field and the unit keep their layout
        // defaults otherwise.
        if (getArguments() != null && getArguments().getString("lastValue") != null) {
            valueInput.setText(this.getArguments().getString("lastValue"));
        }

        if (getArguments() != null && getArguments().getString("unitTitle") != null) {
            stockUnitText.setText(this.getArguments().getString("unitTitle"));
        }
    }

    /**
     * Empty marker type; the confirm action needs it to be an InsertModelValueListener.
     */
    public interface ValueListener {
    }
}
