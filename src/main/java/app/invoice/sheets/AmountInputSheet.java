/*
 * Collects an amount in a bottom sheet and, on confirm, shows a loading state and queues the
 * request that createRequest builds, with AmountRequestCallback handling the reply. Both the
 * layout and the request come from overridable hooks. getAmount, setAmount and getInvoice give
 * those hooks the entered value and the invoice argument.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model2.Invoice;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;

import api.model.CheckoutResult;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

import retrofit2.Call;

public class AmountInputSheet extends BottomSheetBase {

    public static final int zeroValue = 0;
    public ResultCallback callback;
    public EditTextWithDecimalPoint amountInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView is final, so overriding getLayoutId is the only way to pick the inflated
        // layout.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountInput = view.findViewById(R.id.edt_value);

        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                getActivity(),
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    AppUtils.setLoading(getView(), true);

                    // Loading is turned on before the call is queued. The callback turns it off on
                    // errors, while success dismisses the sheet instead.
                    createRequest().enqueue(new AmountRequestCallback(this));
                }
        );
    }

    public Call<ApiResponse<CheckoutResult>> createRequest() {
        return null;
    }

    public long getAmount() {
        // An empty field counts as 0. Otherwise the unformatted text is parsed, and Long.parseLong
        // throws NumberFormatException if it is not a plain integer.
        if (amountInput.getText().toString().isEmpty()) {
            return 0;
        } else {
            return Long.parseLong(amountInput.getTextWithoutDecimalFormats());
        }
    }

    public Invoice getInvoice() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getParcelable("invoice");
        }
        return null;
    }

    public void setAmount(Long amount) {
        // Null and 0 both clear the field, so setAmount(0) followed by getAmount() gives 0, while
        // 1500 is shown as "1500".
        if (amount != null && amount != 0) {
            amountInput.setText(String.valueOf(amount));
        } else {
            amountInput.setText("");
        }
    }

    public interface ResultCallback {
        void onInvoiceSaved(CheckoutResult result);
    }

}
