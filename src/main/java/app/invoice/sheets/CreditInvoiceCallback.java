package app.invoice.sheets;

import android.app.Activity;

import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

/**
 * Handles the SMS credit invoice response by opening the returned URL and closing the credit
 * sheet. Every handled path clears the loading state.
 */
public final class CreditInvoiceCallback extends BaseCallback<ApiResponse<AccountInfo>> {
    public final IncreaseCreditSheet owner;
    public final Activity activity;

    @Override
    public void showServerError(m9.b_2<ApiResponse<AccountInfo>> call, m9.y_2<ApiResponse<AccountInfo>> response) {
        // Loading is cleared after the base class has handled the server error.
        super.showServerError(call, response);
        AppUtils.setLoading(owner.rootView, false);
    }




    public CreditInvoiceCallback(IncreaseCreditSheet owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

  @Override
    public void onSuccessResult(m9.y_2 response) {
        AccountInfo account = (AccountInfo) ((ApiResponse) response.b).getResult();
        // The link opens and the sheet dismisses only when androidx.fragment.app.r0_2.g() is
        // false. Loading is cleared either way.
        if (!androidx.fragment.app.r0_2.g()) {
            AppUtils.openLink(account.getUrl(), activity);
            owner.dismiss();
        }
        AppUtils.setLoading(owner.rootView, false);

    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setLoading(owner.rootView, false);

    }

}
