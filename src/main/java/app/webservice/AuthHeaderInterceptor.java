package app.webservice;

import android.content.SharedPreferences;
import android.os.Build;

import b9.d0_2;
import b9.t_2;
import b9.z;

import com.evredex.android.utils.MyApplication;

import java.util.Objects;

import app.ui2.AppUtils;

/**
 * Adds Accept, app-version, device-name and Authorization headers to every request that goes
 * through this client.
 */
public final class AuthHeaderInterceptor implements t_2 {
    @Override
    public final d0_2 a(t_2.a_2 chain) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        sharedPreferences.edit();
        f9.f_2 realChain = (f9.f_2) chain;
        z request = realChain.e;
        String appVersion = AppUtils.getAppVersion();
        Objects.requireNonNull(request);
        // Headers are added on a builder copy, and the rebuilt request continues down the chain.
        z.a_2 builder = new z.a_2(request);
        builder.c.a("Accept", "application/json");
        builder.c.a("app-version", appVersion);
        builder.c.a("device-name", Build.MODEL);
        // The stored Sanctum token is sent as it is, with no prefix added.
        String string = sharedPreferences2.getString("SANCTUM_TOKEN", "");
        builder.c.a("Authorization", string);
        return realChain.a(builder.a());
    }
}
