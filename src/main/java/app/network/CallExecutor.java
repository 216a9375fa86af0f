package app.network;

import api.model.FaqListResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs any product item call and routes its outcome to a ProductCallback.
 */
public final class CallExecutor {

    /**
     * The call is enqueued, so this returns at once and the listener is told later.
     */
    public static void execute(Call<ApiResponse<FaqListResponse>> call, ProductCallback callback)
    {
        call.enqueue(new BaseCallback<ApiResponse<FaqListResponse>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<FaqListResponse>> call , Response<ApiResponse<FaqListResponse>> response)
            {
                super.showServerError(call , response);

                callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<FaqListResponse>> response) {
                FaqListResponse body = response.body().getResult();
                // No callback fires when the result is null.
                if(body != null)
                    callback.onSuccess(body);
            }
        });
    }
}
