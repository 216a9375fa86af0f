package com.evredex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import com.google.firebase.FirebaseApp;

import app.ui2.AppUtils;
import app.webservice.LongTimeoutApiProvider;
import app.webservice.ShortTimeoutApiProvider;
import stubs.server.StubServer;

/**
 * Shared by the tests and the start command: the server replacement with the app pointed at it,
 * the main looper run until something holds, and the text a screen shows.
 */
public final class AppHarness {
    public static StubServer server;

    /** The server replacement, the app pointed at it, and Firebase started as at process start. */
    public static StubServer startServer() {
        startFirebase(RuntimeEnvironment.getApplication());
        if (server == null) {
            server = StubServer.start(0);
        }
        AppUtils.baseUrl = server.baseUrl();
        ShortTimeoutApiProvider.apiService = null;
        LongTimeoutApiProvider.apiService = null;
        return server;
    }

    /**
     * Robolectric makes a new MyApplication for each test but keeps static fields: the app's
     * singletons are pointed at this test's application and a new database.
     */
    public static MyApplication freshApp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.instance = app;
        AppDatabase.instance = null;
        MyApplication.database = AppDatabase.getInstance(app);
        return app;
    }

    /**
     * What the system does through FirebaseInitProvider at process start (Robolectric starts no
     * manifest provider): FirebaseApp from the options in res/values/firebase.xml.
     */
    public static void startFirebase(Context context) {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);
    }

    /** Runs the main looper (posted and delayed work, and the server's replies) until done holds. */
    public static boolean runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The texts (and the hints of empty fields) of the screen's shown views, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText();
            if (shown.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                shown = "[" + textView.getHint() + "]";
            }
            if (shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
