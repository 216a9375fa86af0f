package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.CustomerActivity;
import com.evredex.android.activities.MainActivity;

import com.google.gson.JsonElement;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.invoice.sheets.CallTypeBottomSheet;
import app.webservice.ShortTimeoutApiProvider;

/** Customers: C1 list, C5 contact options. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class CustomerJobsTest {
    private Intent main;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
    }

    /** Stores a customer as the add-customer form does; its id at the server replacement. */
    static int addCustomer(String name, String phone) throws Exception {
        ShortTimeoutApiProvider.getApi().addCustomer(name, phone).execute();
        String user = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", "");
        for (Map.Entry<String, JsonElement> c : AppHarness.server.holds(user).getAsJsonObject("customers").entrySet()) {
            if (name.equals(c.getValue().getAsJsonObject().get("name").getAsString())) {
                return Integer.parseInt(c.getKey());
            }
        }
        throw new AssertionError(name + " was not stored");
    }

    private MainActivity customersTab(String shown) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.customers);
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(activity).contains(shown)));
        return activity;
    }

    private static CallTypeBottomSheet sheet(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallTypeBottomSheet && f.isVisible()) {
                return (CallTypeBottomSheet) f;
            }
        }
        return null;
    }

    @Test
    public void listSearchesAndOpensACustomer() throws Exception {
        addCustomer("Sara Ahmadi", "09121112233");
        int reza = addCustomer("Reza Karimi", "09124445566");
        MainActivity activity = customersTab("Sara Ahmadi");
        assertTrue(AppHarness.screenText(activity).contains("Reza Karimi"));

        View tab = activity.getSupportFragmentManager().findFragmentByTag("customers").getView();
        ((EditText) tab.findViewById(R.id.edt_SearchQuery)).setText("Reza");
        tab.findViewById(R.id.txt_searchButton).performClick();
        assertTrue(AppHarness.runUntil(() -> !AppHarness.screenText(activity).contains("Sara Ahmadi")
                && AppHarness.screenText(activity).contains("Reza Karimi")));

        ProductJobsTest.tapTarget(activity.getWindow().getDecorView(), "Reza Karimi").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(reza, open.getIntExtra("customerId", 0));
        CustomerActivity screen = Robolectric.buildActivity(CustomerActivity.class, open).setup().get();
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains("09124445566")));
    }

    @Test
    public void callIconOffersCallSmsAndWhatsapp() throws Exception {
        addCustomer("Sara Ahmadi", "09121112233");
        MainActivity activity = customersTab("Sara Ahmadi");
        int[] options = {R.string.callTitle, R.string.sendSmsTitle, R.string.callWithWhatsappTitle};
        String[] expected = {"tel:09121112233", "sms:09121112233", "https://api.whatsapp.com/send?phone=+989121112233"};
        for (int i = 0; i < options.length; i++) {
            View row = ProductJobsTest.row(activity.getWindow().getDecorView(), "Sara Ahmadi");
            row.findViewById(R.id.img_phone).performClick();
            assertTrue(AppHarness.runUntil(() -> sheet(activity) != null));
            CallTypeBottomSheet sheet = sheet(activity);
            ProductJobsTest.tapTarget(sheet.getView(), activity.getString(options[i])).performClick();
            assertTrue(AppHarness.runUntil(() -> sheet(activity) == null));
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i], sent.getData().toString());
        }
    }
}
