package app.network;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * For requests with no result payload, success always reaches the listener with null as its value.
 */
public final class VoidResponseCallback extends BaseCallback<ApiResponse> {
    public final ProductCallback callback;

    @Override
    public final void onErrorMessage(String errorMessage)
    {
        callback.onError(errorMessage);
    }

    @Override
    public final void showServerError(Call<ApiResponse> call , Response<ApiResponse> response)
    {
        super.showServerError(call , response);

        // The server's own message is passed on after the base handling.
        this.callback.onFailure(response.body().getError().getMessage());
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse> response)
    {
        this.callback.onSuccess(null);
    }

    public VoidResponseCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
