package app.network;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Used where the reply carries nothing useful. Every success is reported as onSuccess(null).
 */
public final class NullResponseCallback  extends BaseCallback<ApiResponse>{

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

        // The base handling runs first, then the listener gets the server message.
        this.callback.onFailure(response.body().getError().getMessage());
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse> response)
    {
        this.callback.onSuccess(null);
    }

    public NullResponseCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
