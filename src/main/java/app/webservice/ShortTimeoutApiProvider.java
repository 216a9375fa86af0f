package app.webservice;

import b9.w_2;

import com.evredex.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;

/**
 * Built on first use and reused afterwards. It uses 10-second values for t and u, and headers from
 * AuthHeaderInterceptor.
 */
public final class ShortTimeoutApiProvider {
    public static Api apiService;

    public static Api getApi() {
        if (apiService == null) {
            w_2.b_2 builder = new w_2.b_2();
            builder.d.add(new AuthHeaderInterceptor());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.t = c9.d_2.b(10L, timeUnit);
            builder.u = c9.d_2.b(10L, timeUnit);
            apiService = (Api) AppUtils.createRetrofit(new w_2(builder)).a().b();
        }
        return apiService;
    }
}
