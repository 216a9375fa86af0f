/*
 * Base Retrofit callback that sorts each reply. A force_restart header restarts the app, a
 * successful ApiResponse with done set goes to onSuccessResult, and one without done shows the
 * server's error text. Failures and error codes lead to a retry, a logout, a token upgrade or a
 * toast, and subclasses override onErrorMessage to learn of errors. The retry counter belongs to
 * the instance and is shared by every retry sent through it.
 */
package app.webservice;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.net.SocketTimeoutException;
import java.util.Objects;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    /**
     * Counts the clones sent from this callback and is never reset, so the limit covers all
     * retries made through this instance.
     */
    public int retryCount = 0;

    /**
     * Sets the application-wide logoutRequested flag before logging out, so repeated calls log out
     * only once while the flag stays set.
     */
    public static void requestRestart(BaseCallback baseCallback) {
        Objects.requireNonNull(baseCallback);
        MyApplication application = MyApplication.instance;
        if (!application.logoutRequested) {
            application.logoutRequested = true;
            AppUtils.logout();
        }
    }

    // Re-sends a clone of the call while fewer than i retries were made, else reports the error.
    public final void retryRequest(Call<T> call, String str, int i) {
        if (this.retryCount < i) {
            // A Retrofit Call runs only once, so a clone is enqueued with this same callback and
            // its reply returns through onResponse or onFailure; e.g. with limit 3 the original
            // call and three retries are sent, and the fourth 400 reports the error.
            call.clone().enqueue(this);
            this.retryCount++;
            return;
        }
        onErrorMessage(str);
        showConnectionError(call);
    }

    public final void showConnectionError(Call<T> call) {
        // Requests whose URL contains initializeRequest fail without a toast.
        if (call.request().url().toString().contains("initializeRequest")) {
            return;
        }
        Toast.makeText(MyApplication.appContext, AppUtils.getString(R.string.errorToConnectServerToast), 0).show();
    }

    public void onErrorMessage(String str) {
    }

    public abstract void onSuccessResult(Response<T> response);

    public void showServerError(Call<T> call, Response<T> response) {
        ApiMessage error;
        // Casts the body to ApiResponse, so it expects replies already checked by onResponse; a
        // null response or a null error does nothing.
        if (response == null || (error = ((ApiResponse) response.body()).getError()) == null) {
            return;
        }
        if (AppUtils.isNotEmpty(error.getMessage())) {
            String message = error.getMessage();
            Toast.makeText(MyApplication.appContext, message, 0).show();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable th) {
        if (th instanceof SocketTimeoutException) {
            // Timeouts get a single retry; other failures go straight to onErrorMessage and a
            // no-connection toast.
            retryRequest(call, th.getMessage(), 1);
            return;
        }
        onErrorMessage(th.getMessage());
        if (call.request().url().toString().contains("initializeRequest")) {
            return;
        }
        Toast.makeText(MyApplication.appContext, AppUtils.getString(R.string.noInternetConnection), 0).show();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Checked before the status or body; a header value of true, in any letter case, restarts
        // the app and drops the reply.
        String forceRestart = response.headers().get("force_restart");
        if (AppUtils.isNotEmpty(forceRestart) && Boolean.parseBoolean(forceRestart)) {
            AppUtils.restartApp();
            return;
        }
        // A null body, or one that is not an ApiResponse, falls through to the status checks even
        // on a 2xx reply, so a 200 of that kind ends in onErrorMessage("200") and the connection
        // toast.
        if (response.isSuccessful() && response.body() != null && (response.body() instanceof ApiResponse)) {
            if (((ApiResponse) response.body()).isDone()) {
                onSuccessResult(response);
                return;
            } else {
                showServerError(call, response);
                return;
            }
        }
        int i = response.code();
        // A 400 reply is retried up to three times through retryRequest.
        if (String.valueOf(i).equals("400")) {
            retryRequest(call, String.valueOf(i), 3);
            return;
        }
        if (i == 401) {
            SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
            SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
            MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
            MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
            sharedPreferences.edit();
            // With a Sanctum token stored, or when the token upgrade itself is refused, a 401 leads to a one-time logout.
            if (AppUtils.isNotEmpty(sharedPreferences2.getString("SANCTUM_TOKEN", "")) || this instanceof UpgradeTokenCallback) {
                MyApplication application = MyApplication.instance;
                if (!application.logoutRequested) {
                    application.logoutRequested = true;
                    AppUtils.logout();
                }
                return;
            } else {
                // No Sanctum token yet: exchange the legacy token for one.
                AppPreferences appPreferences = new AppPreferences();
                // The upgrade uses the short-timeout client and passes this callback along, so
                // UpgradeTokenCallback can hand it to requestRestart when the upgrade does not
                // yield a token.
                ShortTimeoutApiProvider.getApi().upgradeToSanctum(appPreferences.getUser().getId(), appPreferences.userPrefs.getString("TOKEN", "")).enqueue(new UpgradeTokenCallback(this, appPreferences));
                return;
            }
        }
        // Any other status sends its numeric code as text to onErrorMessage, then shows the
        // connection toast unless the URL contains initializeRequest.
        onErrorMessage(String.valueOf(i));
        showConnectionError(call);
    }
}
