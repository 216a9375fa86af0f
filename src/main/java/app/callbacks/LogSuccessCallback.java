package app.callbacks;

import android.util.Log;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Response;

/**
 * CALLBACK: Logs success responses of network requests.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: logs a marker when the request completes successfully.
 *
 */
public final class LogSuccessCallback extends BaseCallback<ApiResponse> {
    /**
     * Only success is logged here. Failure handling is left to BaseCallback.
     */
    @Override
    public void onSuccessResult(Response<ApiResponse> response) {
        Log.i("AppLog", "onSuccess: ");
    }
}
