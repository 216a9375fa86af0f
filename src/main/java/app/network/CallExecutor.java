package app.network;

import api.model.ProductItem;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.listeners.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs any product item call and routes its outcome to a ProductCallback.
 */
public final class CallExecutor {

    /**
     * The call is enqueued, so this returns at once and the listener is told later.
     */
    public static void execute(Call<ApiResponse<ProductItem>> call, ProductCallback callback)
    {
        call.enqueue(new BaseCallback<ApiResponse<ProductItem>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<ProductItem>> call , Response<ApiResponse<ProductItem>> response)
            {
                super.showServerError(call , response);

                callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<ProductItem>> response) {
                ProductItem body = response.body().getResult();
                // No callback fires when the result is null.
                if(body != null)
                    callback.onSuccess(body);
            }
        });
    }
}
