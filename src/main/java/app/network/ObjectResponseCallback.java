package app.network;

import api.model.ProductCategoryWrapper;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapts a product category request to a ProductCallback, forwarding errors and any non-null
 * result.
 */
public final class ObjectResponseCallback extends BaseCallback<ApiResponse<ProductCategoryWrapper>> {
    public final ProductCallback callback;

    @Override
    public final void onErrorMessage(String errorMessage)
    {
        callback.onError(errorMessage);
    }

    @Override
    public final void showServerError(Call<ApiResponse<ProductCategoryWrapper>> call , Response<ApiResponse<ProductCategoryWrapper>> response)
    {
        super.showServerError(call , response);

        this.callback.onFailure(response.body().getError().getMessage());
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<ProductCategoryWrapper>> response)
    {
        // A null result is dropped, so the listener hears neither success nor error for that
        // response.
        ProductCategoryWrapper body = response.body().getResult();
        if(body != null)
            this.callback.onSuccess(body);
    }

    public ObjectResponseCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
