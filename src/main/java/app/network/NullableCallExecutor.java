package app.network;

import api.model.ProductResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class NullableCallExecutor {

    public static void execute(Call<ApiResponse<ProductResponse>> call, ProductCallback callback)
    {
        call.enqueue(new BaseCallback<ApiResponse<ProductResponse>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<ProductResponse>> call , Response<ApiResponse<ProductResponse>> response)
            {
                super.showServerError(call , response);

                // A server error without an error object reaches the listener as onError(null), so
                // its message is never read.
                if(response.body().getError() == null)
                    callback.onError(null);
                else
                    callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<ProductResponse>> response) {
                // There is no null check, so a missing result is delivered as onSuccess(null).
                ProductResponse body = response.body().getResult();
                    callback.onSuccess(body);
            }
        });
    }
}
