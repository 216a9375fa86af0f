/*
 * Amount-entry sheet for an invoice's packaging cost. It supplies its own layout, titles itself
 * and prefills the amount with the invoice's current packaging cost. It also builds the request
 * that sends the entered amount for that invoice id.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;

import api.model.CheckoutResult;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import retrofit2.Call;

public class PackingCostBottomSheet extends AmountInputSheet {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setupSheetTitle(getDialog(), getView(), AppUtils.getResString(R.string.packingCostStuffInvoiceBottomSheetTitle));
        setAmount(getInvoice().getPackagingCost());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.packing_cost_stuff_invoice_option_bottomsheet;
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createRequest() {
        // Uses the short-timeout API and pairs the invoice id with getAmount's value at the moment
        // the request is built.
        return ShortTimeoutApiProvider.getApi().addPackagingCost(getInvoice().getInvoiceId(), getAmount());
    }
}
