/*
 * Handles the reply to the request that creates an SMS credit invoice. Each of its three handlers
 * (success, server error and error message) turns off the loading state on the owning sheet's
 * rootView. On success it reads the AccountInfo result and, when the r0_2.g() check returns false,
 * opens the account's URL in the given activity and dismisses the sheet.
 */
package app.invoice.sheets;

import android.app.Activity;

import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class CreditInvoiceCallback extends BaseCallback<ApiResponse<AccountInfo>> {
    public final IncreaseCreditSheet owner;
    public final Activity activity;

    @Override
    public void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
        super.showServerError(call, response);
        // This clears the loading state set before the request, so the sheet can be used again
        // after a server error.
        AppUtils.setLoading(owner.rootView, false);
    }




    public CreditInvoiceCallback(IncreaseCreditSheet owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

  @Override
    public void onSuccessResult(Response response) {
        // The raw Response is cast down to ApiResponse and then AccountInfo, the type this
        // callback is declared for.
        AccountInfo account = (AccountInfo) ((ApiResponse) response.body()).getResult();
        if (!androidx.fragment.app.r0_2.g()) {
            AppUtils.openLink(account.getUrl(), activity);
            owner.dismiss();
        }
        // Loading is cleared whether or not the link was opened.
        AppUtils.setLoading(owner.rootView, false);

    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setLoading(owner.rootView, false);

    }

}
