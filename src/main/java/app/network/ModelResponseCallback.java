package app.network;

import api.model.CouponResult;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes a coupon request to the listener. On success the result is forwarded as is, including
 * null.
 */
public final class ModelResponseCallback extends BaseCallback<ApiResponse<CouponResult>> {
    public final ProductCallback callback;

    @Override
    public final void onErrorMessage(String errorMessage)
    {
        callback.onError(errorMessage);
    }

    @Override
    public final void showServerError(Call<ApiResponse<CouponResult>> call , Response<ApiResponse<CouponResult>> response)
    {
        // The base handling runs before the listener gets the server message.
        super.showServerError(call , response);

        this.callback.onFailure(response.body().getError().getMessage());
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<CouponResult>> response)
    {
        this.callback.onSuccess(response.body().getResult());
    }

    public ModelResponseCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
