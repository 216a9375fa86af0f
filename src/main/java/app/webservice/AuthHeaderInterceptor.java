/*
 * OkHttp interceptor that copies each outgoing request and adds a JSON Accept header, the app
 * version, the device model and an Authorization value before passing it down the chain.
 */
package app.webservice;

import android.content.SharedPreferences;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.evredex.android.utils.MyApplication;

import java.io.IOException;
import java.util.Objects;

import app.ui2.AppUtils;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        sharedPreferences.edit();
        Request request = chain.request();
        String appVersion = AppUtils.getAppVersion();
        // Fails fast with NullPointerException if the chain yields no request.
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Accept", "application/json");
        builder.addHeader("app-version", appVersion);
        builder.addHeader("device-name", Build.MODEL);
        // The stored Sanctum token is sent as the Authorization value exactly as saved; with no
        // token saved, the header is still added with an empty string.
        String string = sharedPreferences2.getString("SANCTUM_TOKEN", "");
        builder.addHeader("Authorization", string);
        return chain.proceed(builder.build());
    }
}
