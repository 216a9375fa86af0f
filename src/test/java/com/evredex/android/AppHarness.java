package com.evredex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.webservice.Api;
import com.evredex.android.utils.MyApplication;

import com.google.firebase.FirebaseApp;

import api.model.VerifyCodeResponse;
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
     * A new user signed in at the server replacement and stored as the login flow leaves it; the
     * splash then syncs the lookup tables and hands on: the main screen's intent.
     */
    public static Intent signIn() throws Exception {
        return signIn(api -> { });
    }

    /** Account state the user made earlier in the app (shop details, payment methods...). */
    public interface AccountSetup {
        void on(Api api) throws Exception;
    }

    /** signIn() for an account that setup has already given some state before this start. */
    public static Intent signIn(AccountSetup setup) throws Exception {
        startServer().setMaintenance(null);
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        ShortTimeoutApiProvider.getApi().getSms(phone).execute();
        VerifyCodeResponse reply = ShortTimeoutApiProvider.getApi().verifyCode(phone, server.lastCode(phone))
                .execute().body().getResult();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        prefs.edit().putString("SANCTUM_TOKEN", reply.getToken()).putInt("USER_ID", reply.getUser().getId())
                .putString("PHONE_NUMBER", phone).putBoolean("IS_REGISTERED", true).commit();
        ShortTimeoutApiProvider.getApi().register("Test shop", "1").execute();
        setup.on(ShortTimeoutApiProvider.getApi());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        if (!runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null)) {
            throw new AssertionError("the splash started nothing");
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The signed-in user's phone number, as the login flow stored it. */
    public static String phone() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", "");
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

    /**
     * Run after each test: the main looper runs until the server replacement has answered every
     * request and has been quiet for a while, so no reply is handed to the main looper after the
     * test; Robolectric would run such a late reply in the next test's set-up, before that test's
     * application exists.
     */
    public static void settle() {
        if (server != null) {
            runUntil(() -> server.quietFor(300));
        }
    }

    /** Taps the view as a user would: refused when it is not shown or shows neither a word nor an image. */
    public static void tap(View view) {
        if (!view.isShown() || !showsSomething(view)) {
            throw new AssertionError("a user cannot see the control " + (view.getId() == View.NO_ID ? view
                    : view.getResources().getResourceEntryName(view.getId())));
        }
        view.performClick();
    }

    /** What a finger on this word taps: the nearest view around the shown text that takes clicks. */
    public static View byWord(View root, String word) {
        View target = shownText(root, word);
        if (target == null) {
            throw new AssertionError("nothing shows " + word);
        }
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        return target;
    }

    private static View shownText(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(word)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** runUntil, drawing the screen at each step as the display would: animations run while drawn (a drawer opening). */
    public static boolean drawUntil(Activity activity, BooleanSupplier done) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        return runUntil(() -> {
            screen.draw(canvas);
            return done.getAsBoolean();
        });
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
