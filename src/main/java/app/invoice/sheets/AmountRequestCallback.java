/*
 * Handles the amount request reply for an AmountInputSheet. On an error it turns off the sheet's
 * loading state and leaves the sheet open. On success it passes the result to the sheet's callback
 * and dismisses the sheet.
 */
package app.invoice.sheets;

import api.model.CheckoutResult;

import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class AmountRequestCallback extends BaseCallback<ApiResponse<CheckoutResult>> {
    public final AmountInputSheet sheet;

    public AmountRequestCallback(AmountInputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void showServerError(Call<ApiResponse<CheckoutResult>> call, Response<ApiResponse<CheckoutResult>> response) {
        super.showServerError(call, response);

        AppUtils.setLoading(sheet.getView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setLoading(sheet.getView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<CheckoutResult>> response) {
        // sheet.callback must be set before a request succeeds, and it is notified before the
        // sheet is dismissed.
        CheckoutResult invoice = response.body().getResult();
        sheet.callback.onInvoiceSaved(invoice);
        sheet.dismiss();
    }

}
