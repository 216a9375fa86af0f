/*
 * Handles the reply to the token upgrade request. A non-empty token is saved and the app restarts,
 * while an empty token, a server error or a reported failure asks for a one-time logout.
 */
package app.webservice;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

import api.model.TokenResponse;

import retrofit2.Call;
import retrofit2.Response;

public final class UpgradeTokenCallback extends BaseCallback<ApiResponse<TokenResponse>> {
    public final AppPreferences authSession;
    public final BaseCallback retryCallback;

    @Override
    public final void onErrorMessage(String str) {
        // Every reported error leads to the logout request, including a timeout after its single
        // retry.
        BaseCallback.requestRestart(this.retryCallback);
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<TokenResponse>> response) {
        // Assumes the body and its result are present; BaseCallback.onResponse has already checked
        // done before calling this.
        String token = ((TokenResponse) ((ApiResponse) response.body()).getResult()).getToken();
        if (AppUtils.isNotEmpty(token)) {
            this.authSession.saveToken(token);
            AppUtils.restartApp();
        } else {
            BaseCallback.requestRestart(this.retryCallback);
        }
    }

    public UpgradeTokenCallback(BaseCallback baseCallback, AppPreferences appPreferences) {
        this.retryCallback = baseCallback;
        this.authSession = appPreferences;
    }

    @Override
    public final void showServerError(Call<ApiResponse<TokenResponse>> call, Response<ApiResponse<TokenResponse>> response) {
        // The server's text is shown first, then the logout is requested.
        super.showServerError(call, response);
        BaseCallback.requestRestart(this.retryCallback);
    }
}
