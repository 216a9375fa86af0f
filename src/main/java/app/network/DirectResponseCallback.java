package app.network;

import api.model.CouponApplyResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes a profile request to the listener. The result is passed on even when it is null.
 */
public final class DirectResponseCallback extends BaseCallback<ApiResponse<CouponApplyResponse>> {
    public final ProductCallback callback;

    @Override
    public final void onErrorMessage(String errorMessage)
    {
        callback.onError(errorMessage);
    }

    @Override
    public final void showServerError(Call<ApiResponse<CouponApplyResponse>> call , Response<ApiResponse<CouponApplyResponse>> response)
    {
        // Unlike the sibling callbacks, the base server-error handling is not invoked here. Only
        // the listener is told.
        this.callback.onFailure(response.body().getError().getMessage());
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<CouponApplyResponse>> response)
    {
        this.callback.onSuccess(response.body().getResult());
    }

    public DirectResponseCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
