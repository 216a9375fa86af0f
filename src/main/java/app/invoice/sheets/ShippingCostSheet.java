/*
 * Amount-entry sheet for an invoice's shipping cost. It supplies its own layout and title,
 * pre-fills the amount with the invoice's current shipping cost, and builds the addShippingCost
 * request from the invoice id and the entered amount. getInvoice, getAmount and setAmount come
 * from AmountInputSheet.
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

public class ShippingCostSheet extends AmountInputSheet {
	@Override
	public int getLayoutId() {
		return R.layout.shipping_cost_stuff_invoice_option_bottomsheet;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AppUtils.setSheetTitle(getDialog(), getView(), AppUtils.getStringResource(R.string.shippingCostStuffInvoiceBottomSheetTitle));
		// The field starts with the stored cost, so opening and confirming without changes sends
		// the same value back.
		setAmount(getInvoice().getShippingCost());
	}

	@Override
	public Call<ApiResponse<CheckoutResult>> createRequest() {
		// Only the Call is built and returned here; it is not enqueued in this method.
		return ShortTimeoutApiProvider.getApi()
			.addShippingCost(getInvoice().getInvoiceId(), getAmount());
	}
}
