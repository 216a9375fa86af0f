/*
 * Passes a domain-config request's outcomes on to a ProductCallback. Both failure paths hide the
 * loading indicator on the owner activity's root view. Success is forwarded untouched and leaves
 * the indicator as it is.
 */
package app.ui2;

import app.listeners.ProductCallback;
import app.model2.DomainConfig;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductFetchSubscriber extends BaseCallback<ApiResponse<DomainConfig>> {
    public final ProductCallback callback;
    public final ActivityHolder owner;

    public ProductFetchSubscriber(ActivityHolder baseOptionsSheet, ProductCallback productCallback) {
        this.owner = baseOptionsSheet;
        this.callback = productCallback;
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<DomainConfig>> response) {
        this.callback.onSuccess(response);
    }

    @Override
    public final void onErrorMessage(String string) {
        // Loading is switched off before the callback runs, so the callback sees the screen
        // already idle.
        AppUtils.setLoading(AppUtils.getRootView(this.owner.activity), false);
        this.callback.onError(string);
    }

    @Override
    public final void showServerError(Call<ApiResponse<DomainConfig>> call, Response<ApiResponse<DomainConfig>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(AppUtils.getRootView(this.owner.activity), false);
        // The message is read from the response body's error object, so this path expects a body
        // that has an error.
        this.callback.onFailure(response.body().getError().getMessage());
    }
}
