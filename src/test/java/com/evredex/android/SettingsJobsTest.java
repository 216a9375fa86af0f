package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.AboutUsActivity;
import com.evredex.android.activities.BackupActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.CallUsActivity;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.activities.FaqActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.MyInvoiceSettingActivity;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.activities.PaymentMethodActivity;
import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.SmsActivity;
import com.evredex.android.activities.TermsAndUseActivity;
import com.evredex.android.activities.TicketActivity;
import com.evredex.android.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.webservice.ShortTimeoutApiProvider;
import stubs.server.StubServer;

/** G1 to G10: the settings tab of a signed-in user and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsJobsTest {
    private StubServer server;
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", null);
    }

    /** The main screen on its settings tab. */
    static MainActivity settingsTab(Intent main) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.setting);
        assertTrue(AppHarness.runUntil(() -> tab(activity) != null && tab(activity).isVisible()));
        return activity;
    }

    static Fragment tab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("setting");
    }

    /** Clicks the view and returns the intent of the screen it starts. */
    static Intent clickOpens(Activity activity, View view) {
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        assertTrue(AppHarness.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen of the intent as the system would, and lets its first requests answer. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.runUntil(() -> false);
        return activity;
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first view of the row (itself or inside) that takes clicks. */
    static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void settingsTabRowsPlanCardAndUnreadSupportMessages() throws Exception {
        MainActivity activity = settingsTab(main);
        View view = tab(activity).getView();
        int[] rows = {R.id.li_shop_imformation, R.id.li_factors_setting, R.id.li_payment, R.id.frm_behsite_sms_service,
                R.id.frm_behsite_behlink_setting, R.id.li_support, R.id.li_faq, R.id.li_call_us, R.id.li_about_us,
                R.id.li_backup, R.id.li_profile, R.id.li_planData};
        Class<?>[] screens = {MyShopInformationActivity.class, MyInvoiceSettingActivity.class,
                PaymentMethodActivity.class, SmsActivity.class, BehSiteAndBehLinkSettingActivity.class,
                TicketActivity.class, FaqActivity.class, CallUsActivity.class, AboutUsActivity.class,
                BackupActivity.class, EditUserActivity.class, PlanActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(),
                    clickOpens(activity, view.findViewById(rows[i])).getComponent().getClassName());
        }
        String shown = AppHarness.screenText(activity);
        assertTrue(shown, shown.contains("Trial") && shown.contains("14") && shown.contains("10"));
        assertTrue(shown, shown.contains("No new support messages"));

        ShortTimeoutApiProvider.getApi().addTicket("Invoice link", "The link does not open.").execute();
        server.supportReply(phone, "It opens now.");
        activity.bottomNavigation.setSelectedItemId(R.id.factors);
        activity.bottomNavigation.setSelectedItemId(R.id.setting);
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(activity).contains("1 New messages")));
    }

    @Test
    public void backupAboutUsAndTermsAreShown() {
        MainActivity activity = settingsTab(main);
        View view = tab(activity).getView();
        BackupActivity backup = start(BackupActivity.class, clickOpens(activity, view.findViewById(R.id.li_backup)));
        assertTrue(AppHarness.screenText(backup).contains("Your data is kept on the server."));

        AboutUsActivity about = start(AboutUsActivity.class, clickOpens(activity, view.findViewById(R.id.li_about_us)));
        RecyclerView list = about.findViewById(R.id.rec_about_us);
        Intent web = clickOpens(about, row(list, "Website"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com", web.getStringExtra("url"));
        Intent follow = clickOpens(about, row(list, "Follow us"));
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://instagram.com", follow.getDataString());

        TermsAndUseActivity terms = start(TermsAndUseActivity.class, clickOpens(about, row(list, "Privacy policy")));
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(terms).contains("Privacy policy: your data")));
    }
}
