/*
 * Covers the customer screens against the stub server: the list with its search, and the contact
 * options behind a row's phone icon. It also covers the add form refusing a short phone, and the
 * address screen for a new and an edited address beside the invoices tab. Customers, products and
 * invoices are created through the same API the forms use, then read back from what the server
 * holds for the signed-in phone, so each check compares the screen with stored data. Screens are
 * built from the intents the previous screen started, and every asynchronous result is awaited
 * with AppHarness.runUntil.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Customers: C1 list, C2 profile tabs, C3 add, C4 address, C5 contact options. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class CustomerJobsTest extends ServerTest {
    private Intent main;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
    }

    /** Stores a customer as the add-customer form does; its id at the server replacement. */
    static int addCustomer(String name, String phone) throws Exception {
        // Sends the same request the add form sends, then finds the new customer's key by scanning
        // the server's customers for the name; if two share a name, the first entry met is
        // returned.
        ShortTimeoutApiProvider.getApi().addCustomer(name, phone).execute();
        String user = AppHarness.phone();
        for (Map.Entry<String, JsonElement> c : AppHarness.server.holds(user).getAsJsonObject("customers").entrySet()) {
            if (name.equals(c.getValue().getAsJsonObject().get("name").getAsString())) {
                // The server keys customers by their id as a string, so the key parses to the id
                // the profile screen takes.
                return Integer.parseInt(c.getKey());
            }
        }
        throw new AssertionError(name + " was not stored");
    }

    private MainActivity customersTab(String shown) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.customers);
        // Waits for a given name in the visible text, which appears only once the list has loaded
        // from the server.
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(activity).contains(shown)));
        return activity;
    }

    /**
     * Returns null when no call-type sheet is visible, which lets callers wait both for it to open
     * and for it to close.
     */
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
        // Both customers are listed before any search.
        assertTrue(AppHarness.screenText(activity).contains("Reza Karimi"));

        View tab = activity.getSupportFragmentManager().findFragmentByTag("customers").getView();
        ((EditText) tab.findViewById(R.id.edt_SearchQuery)).setText("Reza");
        AppHarness.tap(tab.findViewById(R.id.txt_searchButton));
        // Searching narrows the list: the other name must disappear while the match stays.
        assertTrue(AppHarness.runUntil(() -> !AppHarness.screenText(activity).contains("Sara Ahmadi")
                && AppHarness.screenText(activity).contains("Reza Karimi")));

        AppHarness.tap(ProductJobsTest.tapTarget(activity.getWindow().getDecorView(), "Reza Karimi"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), open.getComponent().getClassName());
        // The row opens the profile with the server's id as the customerId extra.
        assertEquals(reza, open.getIntExtra("customerId", 0));
        CustomerActivity screen = Robolectric.buildActivity(CustomerActivity.class, open).setup().get();
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains("09124445566")));
    }

    @Test
    public void callIconOffersCallSmsAndWhatsapp() throws Exception {
        addCustomer("Sara Ahmadi", "09121112233");
        MainActivity activity = customersTab("Sara Ahmadi");
        int[] options = {R.string.callTitle, R.string.sendSmsTitle, R.string.callWithWhatsappTitle};
        // Options and expected addresses are parallel, so option i must start an intent with
        // address i. The third address carries the number in international form, with 09121112233
        // becoming +989121112233.
        String[] expected = {"tel:09121112233", "sms:09121112233", "https://api.whatsapp.com/send?phone=+989121112233"};
        for (int i = 0; i < options.length; i++) {
            // The row is found again on each pass, because choosing an option closes the sheet and
            // the icon must be tapped anew.
            View row = ProductJobsTest.row(activity.getWindow().getDecorView(), "Sara Ahmadi");
            AppHarness.tap(row.findViewById(R.id.img_phone));
            assertTrue(AppHarness.runUntil(() -> sheet(activity) != null));
            CallTypeBottomSheet sheet = sheet(activity);
            AppHarness.tap(ProductJobsTest.tapTarget(sheet.getView(), activity.getString(options[i])));
            // Waiting for the sheet to close before reading the started intent keeps each option's
            // intent apart.
            assertTrue(AppHarness.runUntil(() -> sheet(activity) == null));
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i], sent.getData().toString());
        }
    }

    private static com.google.gson.JsonObject customer(int id) {
        // Returns the customer as the server stores it, looked up by its id string.
        return AppHarness.server.holds(AppHarness.phone()).getAsJsonObject("customers").getAsJsonObject(String.valueOf(id));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Works like sheet, but for any fragment type; returns null when none of that type is visible.
     */
    private static Fragment shownSheet(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void customerAddedAfterABadPhoneIsRefused() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.customers);
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("customers")
                .isVisible()));
        View list = activity.getSupportFragmentManager().findFragmentByTag("customers").getView();
        // A new user has no customers, so the empty layout shows and the load-more row does not.
        assertTrue(AppHarness.runUntil(() -> list.findViewById(R.id.li_empty).isShown()));
        assertFalse("no page to load beyond the empty list", list.findViewById(R.id.li_load_more).isShown());
        AppHarness.tap(activity.getSupportFragmentManager().findFragmentByTag("customers").getView().findViewById(R.id.frm_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        com.evredex.android.activities.AddOrEditCustomerActivity form = Robolectric.buildActivity(
                com.evredex.android.activities.AddOrEditCustomerActivity.class, add).setup().get();
        type(form, R.id.edt_name, "Sara Ahmadi");
        // Seven digits are too short for a phone number, so submitting must not finish the form.
        type(form, R.id.edt_phone_number, "0912111");
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        // The condition never holds, so the result is ignored; the call only gives queued work
        // time to run before the form is checked.
        AppHarness.runUntil(() -> false);
        assertFalse(form.isFinishing());
        // Nothing reached the server from the refused submit.
        assertEquals(0, AppHarness.server.holds(AppHarness.phone()).getAsJsonObject("customers").size());

        type(form, R.id.edt_phone_number, "09121112233");
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(form::isFinishing));
        // With one customer stored, the first entry is the one just saved.
        com.google.gson.JsonObject saved = AppHarness.server.holds(AppHarness.phone()).getAsJsonObject("customers")
                .entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Sara Ahmadi", saved.get("name").getAsString());
        assertEquals("09121112233", saved.get("phone").getAsString());
    }

    /** The address screen the info tab opens (new) or its address row opens (edit), filled and saved. */
    private void saveAddress(org.robolectric.android.controller.ActivityController<CustomerActivity> profile,
            View opener, String address, boolean pickCity) {
        // The profile is paused and stopped as when another screen covers it, then restarted at
        // the end, so it passes through the same lifecycle as on a real return.
        profile.pause().stop();
        AppHarness.tap(opener);
        Intent open = shadowOf(profile.get()).getNextStartedActivity();
        com.evredex.android.activities.AddOrEditCustomerAddressActivity form = Robolectric.buildActivity(
                com.evredex.android.activities.AddOrEditCustomerAddressActivity.class, open).setup().get();
        // Lets the form's own loads settle before typing; the result is ignored.
        AppHarness.runUntil(() -> false);
        // Receiver, province and city are filled only for a new address; the edit call passes
        // false and changes only the address text.
        if (pickCity) {
            type(form, R.id.edt_receiver_name, "Sara Ahmadi");
            type(form, R.id.edt_receiver_number, "09121112233");
            AppHarness.tap(form.findViewById(R.id.li_province));
            assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.ProvincePickerSheet.class) != null));
            // The province list arrives asynchronously, so the Tehran row is awaited before it is
            // tapped.
            assertTrue(AppHarness.runUntil(() -> ProductJobsTest.tapTarget(
                    shownSheet(form, app.invoice.sheets.ProvincePickerSheet.class).getView(), "Tehran") != null));
            AppHarness.tap(ProductJobsTest.tapTarget(shownSheet(form, app.invoice.sheets.ProvincePickerSheet.class).getView(),
                    "Tehran"));
            // The sheet closes on choosing, and that is awaited before the city loader is checked.
            assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.ProvincePickerSheet.class) == null));
            // The province's cities come from the server: the city row is opened once they are in.
            assertTrue(AppHarness.runUntil(() -> !form.findViewById(R.id.prg_city_loader).isShown()));
            AppHarness.tap(form.findViewById(R.id.li_city));
            // The city sheet is opened and filled the same way, choosing Shemiran.
            assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.CityPickerSheet.class) != null));
            assertTrue(AppHarness.runUntil(() -> ProductJobsTest.tapTarget(
                    shownSheet(form, app.invoice.sheets.CityPickerSheet.class).getView(), "Shemiran") != null));
            AppHarness.tap(ProductJobsTest.tapTarget(shownSheet(form, app.invoice.sheets.CityPickerSheet.class).getView(),
                    "Shemiran"));
        }
        type(form, R.id.edt_receiver_address, address);
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(form::isFinishing));
        // restart, start and resume bring the profile back to the front, as when the address form
        // finishes.
        profile.restart().start().resume();
    }

    @Test
    public void addressAddedShowsOnTheInfoTabAndIsEdited() throws Exception {
        int id = addCustomer("Sara Ahmadi", "09121112233");
        // The profile is opened directly with the customer's id, as the list row would open it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class).putExtra("customerId", id);
        org.robolectric.android.controller.ActivityController<CustomerActivity> profile =
                Robolectric.buildActivity(CustomerActivity.class, open).setup();
        CustomerActivity screen = profile.get();
        // The add-address row is awaited to exist and be shown before it is tapped.
        assertTrue(AppHarness.runUntil(() -> screen.findViewById(R.id.lin_addAddress) != null
                && screen.findViewById(R.id.lin_addAddress).isShown()));

        saveAddress(profile, screen.findViewById(R.id.lin_addAddress), "12 Valiasr St", true);
        // The first stored address holds the typed text.
        com.google.gson.JsonObject stored = customer(id).getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("12 Valiasr St", stored.get("address").getAsString());
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains("12 Valiasr St")));
        // She has no invoice yet: her invoices tab says so.
        String noInvoices = screen.getString(R.string.customerInvoiceListEmptyDesc);
        assertTrue(AppHarness.screenText(screen).contains(noInvoices));

        // Meanwhile an invoice is made for her: on return the invoices tab lists it too.
        int model = ProductJobsTest.addGoods("Green tea", 120000);
        // addGoods returns the product id; the invoice needs the id of that product's first model,
        // read from the server.
        int modelId = AppHarness.server.holds(AppHarness.phone()).getAsJsonObject("products").getAsJsonObject(String.valueOf(model))
                .getAsJsonArray("models").get(0).getAsJsonObject().get("id").getAsInt();
        Map<String, String> items = new java.util.HashMap<>();
        // These are form-encoded item fields: index 0 names the model and sets a quantity of 1.
        items.put("invoice_items[0][product_model_id]", String.valueOf(modelId));
        items.put("invoice_items[0][quantity]", "1");
        // The invoice is created through the API while the profile is in front; it is looked for
        // only after the stop and restart inside saveAddress.
        ShortTimeoutApiProvider.getApi().addInvoice(id, null, null, null, 0, 24, 1, 1, items).execute();
        // The existing address is edited by tapping its text on the profile.
        saveAddress(profile, ProductJobsTest.tapTarget(screen.getWindow().getDecorView(), "12 Valiasr St"),
                "14 Valiasr St", false);
        // Still one address: the edit replaced it rather than adding another.
        assertEquals(1, customer(id).getAsJsonArray("addresses").size());
        assertEquals("14 Valiasr St", customer(id).getAsJsonArray("addresses").get(0).getAsJsonObject()
                .get("address").getAsString());
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains("14 Valiasr St")));
        // The invoice is looked for on the first tab.
        AppHarness.tap(screen.tabLayout.getTabAt(0).view);
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains("#1001")));
        // The listed invoice stands alone: no "no invoices yet" is shown beside it.
        assertFalse(AppHarness.screenText(screen).contains(noInvoices));
    }
}
