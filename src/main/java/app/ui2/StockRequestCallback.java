/*
 * Ends a stock request started by StockInputController. Every outcome turns the loading state off.
 * A non-null result is passed to the listener as the selected product, while error messages and
 * server errors reset the listener instead.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import api.model.PaymentResult;

import retrofit2.Call;
import retrofit2.Response;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

public final class StockRequestCallback extends BaseCallback<ApiResponse<PaymentResult>> {
    public final StockInputController controller;
    public final View view;
    public final Dialog dialog;

    public StockRequestCallback(StockInputController controller, Dialog dialog, View view) {
        this.controller = controller;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onErrorMessage(String message) {
        controller.setLoading(false, dialog, view);
        controller.listener.onReset();
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<PaymentResult>> response) {
        PaymentResult data = response.body().getResult();
        // A null result only clears the loading state; onReset is not called in that case.
        if (data != null) {
            controller.listener.onProductSelected(data);
        }
        controller.setLoading(false, dialog, view);
    }

    @Override
    public final void showServerError(Call<ApiResponse<PaymentResult>> call, Response<ApiResponse<PaymentResult>> response) {
        // The base handling of the server error runs before the loading state is cleared and the
        // listener is reset.
        super.showServerError(call, response);
        controller.setLoading(false, dialog, view);
        controller.listener.onReset();
    }
}
