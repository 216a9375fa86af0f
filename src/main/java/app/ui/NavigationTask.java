package app.ui;

import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import api.model.UserAccountResponse;

/**
 * Handles the register response. Every outcome hides the progress view that DelayedLaunchTask
 * showed.
 */
public final class NavigationTask extends BaseCallback<ApiResponse<UserAccountResponse>> {
    public final DelayedLaunchTask fragment;

    public NavigationTask(DelayedLaunchTask fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void showServerError(m9.b_2<ApiResponse<UserAccountResponse>> call, m9.y_2<ApiResponse<UserAccountResponse>> response) {
        super.showServerError(call, response);
        AppUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public final void onSuccessResult(m9.y_2<ApiResponse<UserAccountResponse>> response) {
        UserAccountResponse result = response.b.getResult();
        UserAccount model = result.getAccount();

        // The account is saved before finishRegistration runs, so it is stored by the time the
        // next step begins.
        fragment.nameModel.saveUser(model);
        AppUtils.showProgress(fragment.getView(), false);
        AppUtils.finishRegistration();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        AppUtils.showProgress(fragment.getView(), false);
    }
}
