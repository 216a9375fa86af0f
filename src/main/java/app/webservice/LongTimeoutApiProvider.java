/*
 * Builds one Retrofit Api on first use and reuses it. Its OkHttp client adds the auth headers and
 * allows 15 minutes each for connecting, reading and writing, and for the whole call.
 */
package app.webservice;

import okhttp3.OkHttpClient;

import com.evredex.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;

public final class LongTimeoutApiProvider {
    public static Api apiService;

    public static Api getApi() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new AuthHeaderInterceptor());
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.connectTimeout(15L, timeUnit);
            builder.readTimeout(15L, timeUnit);
            builder.writeTimeout(15L, timeUnit);
            // callTimeout bounds the whole call from start to finish, while the three timeouts
            // above bound each phase on its own.
            builder.callTimeout(15L, timeUnit);
            apiService = AppUtils.createRetrofit(builder.build()).create(Api.class);
        }
        return apiService;
    }
}
