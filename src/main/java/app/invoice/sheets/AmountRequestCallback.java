package app.invoice.sheets;

import api.model.CheckoutResult;

import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import m9.b_2;
import m9.y_2;

/**
 * Result handler for AmountInputSheet's request.
 */
public final class AmountRequestCallback extends BaseCallback<ApiResponse<CheckoutResult>> {
    public final AmountInputSheet sheet;

    public AmountRequestCallback(AmountInputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void showServerError(b_2<ApiResponse<CheckoutResult>> call, y_2<ApiResponse<CheckoutResult>> response) {
        super.showServerError(call, response);

        // After the base error handling, loading is cleared and the sheet stays open.
        AppUtils.setLoading(sheet.getView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setLoading(sheet.getView(), false);
    }

    @Override
    public void onSuccessResult(y_2<ApiResponse<CheckoutResult>> response) {
        CheckoutResult invoice = response.b.getResult();
        // sheet.callback must be set before the request completes. The sheet closes only after the
        // result has been passed on.
        sheet.callback.onInvoiceSaved(invoice);
        sheet.dismiss();
    }

}
