/*
 * Drives LoginActivity against a StubServer, one phone number per test, and checks the stored user
 * data and what the app does next. Each step types into a field, taps the submit button of
 * whichever fragment sits in fragment_container, then waits for the next fragment or the next
 * started activity. The helpers chain: enterPhone leads to signIn, which reads the code the server
 * issued; register adds the shop name; handOff takes the next started activity. Results are read
 * from the "USER_DATA" preferences and from toasts.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.LoginActivity;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.activities.TermsAndUseActivity;
import com.evredex.android.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.model.UserParcel;
import app.ui.DelayedLaunchTask;
import app.ui.VerifyCodeFragment;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import retrofit2.Response;
import stubs.server.StubServer;

/** S3 sign in, S4 registration and S5 session upkeep, from the login screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTest extends ServerTest {
    private StubServer server;
    private Application app;

    /**
     * A fresh server starts before every test, and logoutRequested is reset so each test begins
     * with it false whatever ran before.
     */
    @Before
    public void setUp() {
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        MyApplication.instance.logoutRequested = false;
    }

    /**
     * Every check on stored session data goes through this private "USER_DATA" file.
     */
    private SharedPreferences user() {
        return app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
    }

    /**
     * Sets the text directly, without key events; the cast throws if the id is not an EditText.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no fragment is in the container.
     */
    private static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Enters the phone and waits for the code screen. */
    private LoginActivity enterPhone(String phone) {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before typing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_phone_number, phone);
        submit(activity);
        assertTrue(AppHarness.runUntil(() -> shown(activity) instanceof VerifyCodeFragment));
        return activity;
    }

    private static void submit(LoginActivity activity) {
        // The button is looked up in the current fragment's view, so one helper submits the phone,
        // code and name screens alike; it throws if no fragment is shown.
        AppHarness.tap(shown(activity).getView().findViewById(R.id.frm_submit));
    }

    /** Signs in with the code the server issued. */
    private LoginActivity signIn(String phone) {
        LoginActivity activity = enterPhone(phone);
        // lastCode gives the code the stub issued for this phone, so the sign in succeeds without
        // knowing the code in advance.
        type(activity, R.id.edt_verify_code, server.lastCode(phone));
        submit(activity);
        return activity;
    }

    private Intent handOff() {
        // peek waits without consuming the intent; get then removes it, so a later handOff sees
        // only a later start. If the wait ends with nothing started, this returns null and the
        // caller's getComponent() throws.
        AppHarness.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** A new user names the shop; the app registers it and hands off to the start screen. */
    private Intent register(String phone, String shopName) {
        LoginActivity activity = signIn(phone);
        // A phone with no shop yet lands on DelayedLaunchTask, where the name is asked for.
        assertTrue(AppHarness.runUntil(() -> shown(activity) instanceof DelayedLaunchTask));
        type(activity, R.id.edt_name, shopName);
        submit(activity);
        return handOff();
    }

    @Test
    public void newShopNameIsRegisteredAndHandedOff() {
        Intent next = register("09120000001", "Rose Shop");

        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rose Shop", user().getString("FULL_NAME", null));
        assertTrue(user().getBoolean("IS_REGISTERED", false));
    }

    @Test
    public void issuedCodeSignsInAndHandsOffToTheMainScreen() {
        register("09120000002", "Tulip Shop");
        // Clearing the local user proves that the name and token checked below come back from the
        // server on sign in, not from the registration.
        user().edit().clear().commit();

        // The phone is already registered, so the sign in hands off directly with no name screen.
        signIn("09120000002");
        Intent next = handOff();

        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(user().getString("SANCTUM_TOKEN", "").length() > 0);
        assertEquals("Tulip Shop", user().getString("FULL_NAME", null));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity activity = enterPhone("09120000003");
        // The code was just sent: the countdown shows, not the resend link.
        View code = shown(activity).getView();
        assertTrue(code.findViewById(R.id.li_timer).isShown() && !code.findViewById(R.id.txt_send_verify_message).isShown());
        // Picks a code that cannot match: if the server issued "1234", "4321" is sent, otherwise
        // "1234".
        String wrong = "1234".equals(server.lastCode("09120000003")) ? "4321" : "1234";
        type(activity, R.id.edt_verify_code, wrong);
        submit(activity);

        assertTrue(AppHarness.runUntil(() -> "The code is not correct.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shown(activity) instanceof VerifyCodeFragment);
        // A rejected code leaves no token behind.
        assertEquals("", user().getString("SANCTUM_TOKEN", ""));
    }

    @Test
    public void termsLinkOpensTheServersTerms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.txt_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // The first clickable span in the terms text starts an intent whose "value" extra selects
        // the page to show.
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals("terms", opened.getStringExtra("value"));

        // Feeding that same intent to TermsAndUseActivity checks that the page shows the server's
        // terms text.
        TermsAndUseActivity page = Robolectric.buildActivity(TermsAndUseActivity.class, opened).setup().get();
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(page).contains("Terms of use:")));
    }

    /** Any authenticated call through BaseCallback. */
    private static void callServer() {
        // The success handler is empty, so only BaseCallback's shared handling of the reply acts;
        // the two tests below observe that handling.
        ShortTimeoutApiProvider.getApi().getSmsSetting().enqueue(new BaseCallback<ApiResponse<UserParcel>>() {
            @Override
            public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
            }
        });
    }

    @Test
    public void unauthorisedReplyLogsTheUserOut() {
        register("09120000004", "Iris Shop");
        // The server does not know this token, so the next call is refused.
        user().edit().putString("SANCTUM_TOKEN", "revoked").commit();

        callServer();
        // Being refused sends the user to LoginActivity and removes both the token and USER_ID.
        Intent next = handOff();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(user().contains("SANCTUM_TOKEN"));
        assertFalse(user().contains("USER_ID"));
    }

    @Test
    public void legacyTokenIsUpgradedAndStored() {
        register("09120000005", "Lily Shop");
        String legacy = server.legacyToken("09120000005");
        // Only the old "TOKEN" key is left, holding a token the server issued for this phone.
        user().edit().remove("SANCTUM_TOKEN").putString("TOKEN", legacy).commit();

        callServer();
        Intent next = handOff();

        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        String token = user().getString("SANCTUM_TOKEN", "");
        assertTrue(token.length() > 0);
        // The stored token is a new one, and the old key is gone, so the old token is not sent
        // again.
        assertNotEquals(legacy, token);
        assertFalse(user().contains("TOKEN"));
    }
}
