package app.webservice;

import okhttp3.OkHttpClient;

import com.evredex.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;

/**
 * Built on first use and reused afterwards. It uses 10-second connect and read timeouts, and headers from
 * AuthHeaderInterceptor.
 */
public final class ShortTimeoutApiProvider {
    public static Api apiService;

    public static Api getApi() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new AuthHeaderInterceptor());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(10L, timeUnit);
            builder.readTimeout(10L, timeUnit);
            apiService = AppUtils.createRetrofit(builder.build()).create(Api.class);
        }
        return apiService;
    }
}
