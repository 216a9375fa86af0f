package app.webservice;

import b9.w_2;

import com.evredex.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;

/**
 * A separate client so slow calls get 15-minute values for four timeouts without changing the
 * 10-second client.
 */
public final class LongTimeoutApiProvider {
    public static Api apiService;

    public static Api getApi() {
        if (apiService == null) {
            w_2.b_2 builder = new w_2.b_2();
            builder.d.add(new AuthHeaderInterceptor());
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.t = c9.d_2.b(15L, timeUnit);
            builder.u = c9.d_2.b(15L, timeUnit);
            builder.v = c9.d_2.b(15L, timeUnit);
            builder.s = c9.d_2.b(15L, timeUnit);
            apiService = (Api) AppUtils.createRetrofit(new w_2(builder)).a().b();
        }
        return apiService;
    }
}
