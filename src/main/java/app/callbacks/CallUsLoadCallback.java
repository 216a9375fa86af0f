package app.callbacks;

import com.evredex.android.activities.CallUsActivity;
import api.model.ContactInfo;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * CALLBACK: Receives the {@link ContactInfo} response for {@link CallUsActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: pushes contact data into the adapter and binds the address field.
 * - onErrorMessage: hides loading indicators when the request fails.
 * - showServerError: defers to {@link BaseCallback} for unified handling before dismissing progress.
 *
 */
public final class CallUsLoadCallback extends BaseCallback<ApiResponse<ContactInfo>> {
    public final CallUsActivity activity;

    public CallUsLoadCallback(CallUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ContactInfo>> response) {
        ContactInfo body = response.body().getResult();
        if (AppUtils.isAlive(activity.activity)) {
            // The contacts are replaced, not appended, so a repeated load does not duplicate rows.
            activity.contacts.clear();
            activity.contacts.addAll(body.getContactMethods());
            activity.contactAdapter.notifyDataSetChanged();
            // The address is stored and bound here. showAddress gets a CallUsCallback holding the
            // same body, which binds it again when the address is ready.
            activity.address = body.getAddress();
            activity.bindAddress(body.getAddress());
            activity.bindField(body.getAddress(), activity.addressParent, new CallUsCallback(activity, body));
        }
        // Loading is dismissed even when the activity is gone. The flag is true here and false on
        // both failure paths.
        CallUsActivity.dismissLoading(activity, true);
    }

    @Override
    public void showServerError(Call<ApiResponse<ContactInfo>> call, Response<ApiResponse<ContactInfo>> rawResponse) {
        super.showServerError(call, rawResponse);
        CallUsActivity.dismissLoading(activity, false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        CallUsActivity.dismissLoading(activity, false);
    }
}
