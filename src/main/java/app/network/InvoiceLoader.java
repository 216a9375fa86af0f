package app.network;

import api.model.CheckoutResult;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceLoader {

    /**
     * Fetches one invoice by id and routes it like any other checkout result call.
     */
    public static void loadInvoice(int id_invoice , ProductCallback callback)
    {
        execute(ShortTimeoutApiProvider.getApi().showInvoice(id_invoice), callback);
    }

    /**
     * This is public so other checkout result calls can share the same routing.
     */
    public static void execute(Call<ApiResponse<CheckoutResult>> call, ProductCallback callback)
    {
        call.enqueue(new BaseCallback<ApiResponse<CheckoutResult>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                // String.valueOf turns a null message into the text "null", so the listener never
                // gets a null string.
                callback.onError(String.valueOf(errorMessage));
            }

            @Override
            public final void showServerError(Call<ApiResponse<CheckoutResult>> call , Response<ApiResponse<CheckoutResult>> response)
            {
                super.showServerError(call , response);

                callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<CheckoutResult>> response) {
                // The result is not checked, so the listener may receive null.
                callback.onSuccess(response.body().getResult());
            }
        });
    }
}
