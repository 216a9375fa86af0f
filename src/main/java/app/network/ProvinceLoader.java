/*
 * Fetches the province list through the short-timeout API and reports the outcome to a
 * ProductCallback. Unlike the city and category loaders, this one also passes the server's error
 * message to onError, so it never calls onFailure. A non-null result goes to onSuccess.
 */
package app.network;

import api.model.ProvincesResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import app.listeners.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ProvinceLoader {

    public static void loadProvinces(ProductCallback callback)
    {
        // getProvinces takes no argument. The call is enqueued, so the listener runs after
        // loadProvinces returns.
        ShortTimeoutApiProvider.getApi().getProvinces().enqueue(new BaseCallback<ApiResponse<ProvincesResponse>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<ProvincesResponse>> call , Response<ApiResponse<ProvincesResponse>> response)
            {
                super.showServerError(call , response);

                // Server errors go to onError, not onFailure, so the listener sees them like
                // local failures.
                callback.onError(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<ProvincesResponse>> response) {
                ProvincesResponse body = response.body().getResult();
                // A null result calls no listener method.
                if(body != null)
                    callback.onSuccess(body);
            }
        });
    }
}
