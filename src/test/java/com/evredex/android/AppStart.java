package com.evredex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The start command (README): starts the server replacement, launches the manifest's launcher
 * activity through MyApplication, signs a new shop in with the code the server issued, and prints
 * what each screen it reaches shows. Not run with the tests (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String PHONE = "09120000001";

    @Test
    public void start() throws Exception {
        StubServer server = AppHarness.startServer();
        System.out.println("Server replacement at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; intent != null && step < 6; step++) {
            Activity screen = open(intent);
            show(screen);
            if (screen.findViewById(R.id.edt_phone_number) != null) {
                signIn(screen, server);
            }
            AppHarness.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            intent = shadowOf(app).getNextStartedActivity();
            if (screen instanceof com.evredex.android.activities.MainActivity) {
                break;
            }
        }
    }

    /** Types the phone number, then the code the server sent by SMS, then a shop name if asked. */
    private static void signIn(Activity screen, StubServer server) {
        type(screen, R.id.edt_phone_number, PHONE);
        AppHarness.runUntil(() -> screen.findViewById(R.id.edt_verify_code) != null);
        show(screen);
        type(screen, R.id.edt_verify_code, server.lastCode(PHONE));
        AppHarness.runUntil(() -> screen.findViewById(R.id.edt_name) != null
                || shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        if (screen.findViewById(R.id.edt_name) != null) {
            show(screen);
            type(screen, R.id.edt_name, "Example shop");
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        AppHarness.tap(screen.findViewById(R.id.frm_submit));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppHarness.runUntil(() -> AppHarness.screenText(activity).length() > 0);
        return activity;
    }

    private static void show(Activity screen) {
        AppHarness.runUntil(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.println(AppHarness.screenText(screen));
    }
}
