package app.network;

import api.model.CitiesResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import callback.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the cities of one province through the short-timeout API.
 */
public final class CityLoader {

    /**
     * fkProvince selects the province. The call is queued, so results arrive later on the
     * callback.
     */
    public static void loadCities(int fkProvince, ProductCallback callback)
    {
        ShortTimeoutApiProvider.getApi().getCities(fkProvince).enqueue(new BaseCallback<ApiResponse<CitiesResponse>>() {

            @Override
            public final void onErrorMessage(String errorMessage)
            {
                callback.onError(errorMessage);
            }

            @Override
            public final void showServerError(Call<ApiResponse<CitiesResponse>> call , Response<ApiResponse<CitiesResponse>> response)
            {
                super.showServerError(call , response);

                callback.onFailure(response.body().getError().getMessage());
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<CitiesResponse>> response) {
                CitiesResponse body = response.body().getResult();
                // A null result is dropped, so the listener gets no call at all.
                if(body != null)
                    callback.onSuccess(body);
            }
        });
    }
}
