package app.network;

import app.model2.ProductCategories;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the product category tree through the short-timeout API.
 */
public final class ProductCategoryLoader {

    public static void loadProductCategories(ProductCallback callback)
    {
        // The request is queued, so the method returns before any listener call.
        ShortTimeoutApiProvider.getApi().getProductCategory().enqueue(new BaseCallback<ApiResponse<ProductCategories>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<ProductCategories>> call , Response<ApiResponse<ProductCategories>> response)
            {
                super.showServerError(call , response);

                callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<ProductCategories>> response) {
                ProductCategories body = response.body().getResult();
                // A null result is dropped, so neither success nor error reaches the listener.
                if(body != null)
                    callback.onSuccess(body);
            }
        });
    }
}
