package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.evredex.android.R;
import com.evredex.android.activities.LoginActivity;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.utils.MyApplication;
import com.google.gson.Gson;

import java.util.Collection;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Small shared helpers: the server client, logout and restart.
 */
public class AppUtils {
    /**
     * The server's base URL. When null the string resource base_url is used. Tests and the start
     * command set it (e.g. "http://127.0.0.1:8080/api/") before the first request; the providers
     * keep the client they built, so a later change needs their apiService fields set to null.
     */
    public static String baseUrl;

    public static Retrofit createRetrofit(OkHttpClient client) {
        String url = baseUrl != null ? baseUrl : getString(R.string.base_url);
        // Replies are handed to the main thread, as Retrofit does on a device; on a plain JVM
        // (Robolectric) it would otherwise call back on OkHttp's thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Forgets the signed-in user (token, user data, SMS settings, plan and feature rows) and
     * opens the login screen.
     */
    public static void logout() {
        Context context = MyApplication.appContext;
        context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE).edit().clear().apply();
        MyApplication.database.getUserPlanInvoiceDao().clear();
        MyApplication.database.getUserActiveFeatureDao().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the app again from the splash screen, closing every open screen.
     */
    public static void restartApp() {
        Context context = MyApplication.appContext;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static String getAppVersion() {
        Context context = MyApplication.appContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getString(int res) {
        return MyApplication.appContext.getString(res);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * Copies an object through a Gson round trip, so nested objects are copied too.
     */
    public static Object deepCopy(Object object) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(object), object.getClass());
    }
}
