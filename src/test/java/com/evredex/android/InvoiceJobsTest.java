/*
 * Drives the app's invoice screens end to end under Robolectric, checking both what each screen
 * shows and what the harness server stores afterwards. Before each test, signIn seeds a shop, its
 * settings, three customers and three single-model products, keeping customer and model ids in
 * fields. Static helpers seed more state over HTTP (call, product, newInvoice) and read it back
 * (shown). Further helpers find and tap views, wait for sheets, dialogs and started activities,
 * and build each next screen from the intent the previous one fired. Most tests seed at the
 * server, open the main screen, walk the UI and then assert against the stored invoice.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.AddServicesForInvoiceActivity;
import com.evredex.android.activities.AddServicesInvoiceActivity;
import com.evredex.android.activities.AddStuffForInvoiceActivity;
import com.evredex.android.activities.BaseAddInvoiceActivity;
import com.evredex.android.activities.AddStuffInvoiceActivity;
import com.evredex.android.activities.EditServiceInvoiceActivity;
import com.evredex.android.activities.EditStuffInvoiceActivity;
import com.evredex.android.activities.FillReceiverDataActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.appMassaging.MyFirebaseMessagingService;
import com.evredex.android.activities.SubmitStuffInvoiceActivity;
import com.evredex.android.activities.ShowServiceInvoiceActivity;
import com.evredex.android.activities.ShowStuffInvoiceActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AddInvoiceLimitationDialog;
import app.dialog.CustomDialog;
import app.dialog.PrintSenderDialog;
import app.dialog.TrackingStatusDialog;
import app.invoice.sheets.AddInvoiceSheet;
import app.invoice.sheets.CityPickerSheet;
import app.invoice.sheets.ProvincePickerSheet;
import app.invoice.sheets.ExpireInvoiceSheet;
import app.invoice.sheets.PostageCodeBottomSheet;
import app.invoice.sheets.TrackingStatusSheet;
import app.invoice.sheets.AmountInputSheet;
import app.invoice.sheets.ProductPricingDialog;
import app.invoice.sheets.ProductModelSheet;
import app.invoice.sheets.ValueOptionDialog;
import app.invoice.sheets.SubmitOptionsSheet;
import app.invoice.sheets.InvoiceActionsSheet;
import app.ui.InvoiceListFragment;
import dialogs.ConfirmDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Invoices (I1 to I12), from the main screen of a signed-in user with customers, goods and a service. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class InvoiceJobsTest extends ServerTest {
    /**
     * Intent returned by sign-in; every main-screen helper launches MainActivity with it, so each
     * test starts as the same signed-in user.
     */
    private Intent main;
    /**
     * Model ids, not product ids, as returned by product(); newInvoice sends them as invoice_items
     * product_model_id values.
     */
    private int pen;
    /**
     * Model id of the goods item seeded with a stock of 2, low enough for the top-up test's count
     * of 5 to exceed it.
     */
    private int book;
    /**
     * Model id of the service; it is seeded with stock 0, so its model is sent as not limited.
     */
    private int repair;
    /**
     * Customer ids read from each customer/store result; the invoices built in the tests are
     * addressed to these.
     */
    private int ali;
    private int sara;

    /**
     * Runs before every test, so each test starts from a freshly seeded account rather than from
     * state left by another test.
     */
    @Before
    public void signIn() throws Exception {
        // The lambda seeds the account through the API object and through call; the fields set
        // inside it are read by the tests afterwards.
        main = AppHarness.signIn(api -> {
            api.updateShopSetting("Test shop", "02100000000", null, "Tehran", null, null, null, 0, null, null, null, null)
                    .execute();
            // Cash-on-delivery is switched on before any invoice is created.
            api.updateCashOnDeliverySetting(1).execute();
            // Invoice defaults of 3 expiration days with expire_time 0; the edit and renewal tests
            // expect their day pickers to open at 3.
            call("invoiceSetting/update", "unit_id", "1", "has_shipping", "0", "has_packaging", "0",
                    "expire_time", "0", "expiration_days", "3");
            // id() pulls result.customer.id, so only the id of each stored customer is kept.
            ali = id(call("customer/store", "name", "Ali", "phone", "09121111111"), "customer");
            sara = id(call("customer/store", "name", "Sara", "phone", "09122222222"), "customer");
            id(call("customer/store", "name", "Reza", "phone", "09123333333"), "customer");
            // Pen costs 20000 with stock 50. The goods test expects 50 - 3 = 47 after three are
            // sold, and the reject test expects 50 again after rejection.
            pen = product("Pen", false, 20000, 50);
            // Book costs 150000 with stock 2; together with Pen it yields the 360000 and 380000
            // totals checked in the goods test.
            book = product("Book", false, 150000, 2);
            // Repair is the only service, so service invoice pickers show it and goods pickers are
            // expected to show Pen.
            repair = product("Repair", true, 300000, 0);
        });
    }

    /** A POST (or GET with "GET " before the path) to the server replacement as the signed-in user. */
    static JsonObject call(String path, String... form) throws Exception {
        // The token comes from the preferences the app itself keeps, so these direct calls act as
        // the account the screens are using.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("SANCTUM_TOKEN", "");
        // The bearer header goes on both GET and POST requests.
        Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + token);
        // A "GET " prefix selects a query-string request; the prefix is cut off with substring(4)
        // before the path is joined to the base URL.
        if (path.startsWith("GET ")) {
            // The base URL and path are followed by "?" even when form is empty, so a bare GET
            // ends with a trailing "?".
            StringBuilder url = new StringBuilder(AppHarness.server.baseUrl() + path.substring(4) + "?");
            // form holds name, value pairs, so it must have even length; an odd length makes
            // form[i + 1] throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < form.length; i += 2) {
                // Each value is URL-encoded as UTF-8 and followed by "&". For example "GET
                // invoice/show", "invoice_id", "7" becomes base + "invoice/show?invoice_id=7&".
                url.append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8")).append('&');
            }
            request.url(url.toString());
        } else {
            // Without the prefix the same pairs become a form-encoded POST body, and keys such as
            // "models[0][title]" are sent exactly as written.
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.url(AppHarness.server.baseUrl() + path).post(body.build());
        }
        // try-with-resources closes the response, and so its body, after parsing or after the
        // assertion below throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The whole body must be a JSON object; any other body makes getAsJsonObject throw
            // instead of reaching the done check.
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A false done flag becomes an AssertionError naming the path and the server's error,
            // so a failed seeding call fails the test at that step.
            if (!envelope.get("done").getAsBoolean()) {
                throw new AssertionError(path + ": " + envelope.get("error"));
            }
            // Only the result member goes back to callers, who dig into it by key, for example
            // result.invoice or result.product.
            return envelope.getAsJsonObject("result");
        }
    }

    /**
     * Reads result[key].id as an int; for customer/store with key "customer" this is the new
     * customer's id.
     */
    static int id(JsonObject result, String key) {
        return result.getAsJsonObject(key).get("id").getAsInt();
    }

    /** A product (or service) with one model; its model id. */
    static int product(String title, boolean service, long price, int stock) throws Exception {
        // A raw product is first generated by GET, and only its id is used; the update below fills
        // in the title and the single model.
        int id = id(call("GET product/generateRawProduct"), "product");
        // Purchase price is half the sale price by integer division, so 20000 gives 10000. Stock
        // above zero marks the model limited, so a stock of 0 leaves it unlimited.
        JsonObject p = call("product/update", "product_id", "" + id, "title", title, "is_service", service ? "1" : "0",
                "published", "1", "unit_id", "1", "models[0][title]", title, "models[0][price]", "" + price,
                "models[0][discount_price]", "0", "models[0][purchase_price]", "" + price / 2,
                "models[0][sort_number]", "0", "models[0][is_limited]", stock > 0 ? "1" : "0",
                "models[0][stock]", "" + stock).getAsJsonObject("product");
        // Returns the first model's id from the updated product, since tests add models, not
        // products, to invoices.
        return p.getAsJsonArray("models").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * Builds an invoice directly at the server with quantity 1 of each model in the given order
     * and 3 expiration days, and returns the stored invoice object.
     */
    static JsonObject newInvoice(int customer, boolean service, int... models) throws Exception {
        // Six fixed entries for the three header pairs plus six per model for the three item
        // pairs; two models give 6 + 12 = 18 entries.
        String[] form = new String[6 + models.length * 6];
        int n = 0;
        form[n++] = "customer_id";
        form[n++] = "" + customer;
        form[n++] = "is_service";
        form[n++] = service ? "1" : "0";
        form[n++] = "expiration_days";
        form[n++] = "3";
        // sort_number follows the argument order, so the first model passed comes first in
        // invoice_items, which later checks of item 0 rely on.
        for (int i = 0; i < models.length; i++) {
            form[n++] = "invoice_items[" + i + "][product_model_id]";
            form[n++] = "" + models[i];
            form[n++] = "invoice_items[" + i + "][quantity]";
            form[n++] = "1";
            form[n++] = "invoice_items[" + i + "][sort_number]";
            form[n++] = "" + i;
        }
        return call("invoice/storeOrUpdate", form).getAsJsonObject("invoice");
    }

    /** The invoice as the server replacement holds it. */
    static JsonObject shown(int invoiceId) {
        // Converts call's checked exception into an AssertionError, so shown can be called from
        // lambdas and places that declare no exception.
        try {
            return call("GET invoice/show", "invoice_id", "" + invoiceId).getAsJsonObject("invoice");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The view whose text is this, searched below root; null when none shows it. */
    static TextView withText(View root, String text) {
        // Matches only the full text exactly; a view showing "Pen x3" is not found by "Pen".
        // EditText is a TextView, so typed text matches too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first, in child order, so the first matching descendant is returned even when
        // several views show the same text.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view holding this text that listens to clicks (a row, an option). */
    static void clickText(View root, String text) {
        AppHarness.tap(AppHarness.byWord(root, text));
    }

    /** The edit screen's customer, item, expiry and cost controls. */
    static final int[] EDIT_CONTROLS = {R.id.edt_clientPhone, R.id.frm_client_name, R.id.li_social, R.id.rec_products,
            R.id.li_add_product, R.id.li_expire_date, R.id.edt_offer, R.id.edt_shipping_cost, R.id.edt_packing_cost};

    /**
     * The failure message is the view's resource entry name, so a wrong visibility names the
     * control. isShown also requires every ancestor to be visible.
     */
    static void assertShown(android.app.Activity screen, boolean shown, int... views) {
        for (int view : views) {
            // findViewById returns null for an id missing from the screen's layout, which makes
            // this throw NullPointerException rather than fail the assertion.
            assertEquals(screen.getResources().getResourceEntryName(view), shown, screen.findViewById(view).isShown());
        }
    }

    /** Clicks the confirm button of the confirm dialog showing now. */
    static void confirm() {
        // Waits until the newest dialog is a showing ConfirmDialog before tapping, so the tap is
        // not made on an older dialog still recorded as latest.
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton));
    }

    /**
     * Waits only for the list's view to exist and loading to stop, for tests that open the main
     * screen with no invoices yet.
     */
    private MainActivity mainScreenEmpty() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        InvoiceListFragment list = list(activity);
        assertTrue(AppHarness.runUntil(() -> list.getView() != null && !list.loading));
        return activity;
    }

    /**
     * Waits for at least one loaded invoice, so it needs invoices seeded first; with none,
     * runUntil fails and the assertion fails.
     */
    private MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        InvoiceListFragment list = list(activity);
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() > 0));
        return activity;
    }

    /**
     * Finds the list fragment by its "invoices" tag; the cast assumes that tag always holds an
     * InvoiceListFragment.
     */
    private static InvoiceListFragment list(MainActivity activity) {
        return (InvoiceListFragment) activity.getSupportFragmentManager().findFragmentByTag("invoices");
    }

    /** Opens the invoice of this customer from the list, as a tap on its row does. */
    private static <T extends android.app.Activity> T openRow(MainActivity activity, String customer, Class<T> screen) {
        InvoiceListFragment list = list(activity);
        // The loop never breaks, so with several rows for the same customer the last matching
        // position is the one scrolled to.
        for (int n = 0; n < list.invoices.size(); n++) {
            if (customer.equals(list.invoices.get(n).getCustomer().getName())) {
                list.recyclerView.scrollToPosition(n);
            }
        }
        // Scrolling only requests layout; this waits until the row is actually bound and shows the
        // name before it is clicked.
        assertTrue(customer, AppHarness.runUntil(() -> withText(list.recyclerView, customer) != null));
        clickText(list.recyclerView, customer);
        // The click only records an intent under Robolectric; the target activity is built here
        // from that intent and checked to be the expected class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        // Waits for the new screen to show any text, but the outcome is not asserted; callers wait
        // again for the loaded invoice.
        AppHarness.runUntil(() -> false == AppHarness.screenText(shown).isEmpty());
        return shown;
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        // Waits for a visible fragment of the type, then returns the first visible one. Hidden or
        // dismissed instances of the same type are skipped.
        assertTrue(type.getSimpleName(), AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> type.isInstance(f) && f.isVisible())));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isVisible()).findFirst().get());
    }

    /** Taps the tracking status inside root, picks status in the sheet and confirms the dialog that follows. */
    private static void pickTrackingStatus(FragmentActivity host, View root, String status) {
        // The same steps work from a show screen or from a list row, because the tracking status
        // view is looked up inside the root passed in.
        AppHarness.tap(root.findViewById(R.id.li_tracking_status));
        // The status is chosen in the sheet and submitted there; a TrackingStatusDialog then asks
        // for confirmation, and its submit applies the change.
        View statuses = sheetView(sheet(host, TrackingStatusSheet.class));
        clickText(statuses, status);
        AppHarness.tap(statuses.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TrackingStatusDialog));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.frm_submit));
    }

    private static View sheetView(DialogFragment sheet) {
        // Taking the decor view needs the dialog to exist already, so it is called only on sheets
        // returned by sheet(), which waited for them to be visible.
        return sheet.getDialog().getWindow().getDecorView();
    }

    /** The screen the activity started last, built as the system would. */
    private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> screen) {
        // Peeking does not consume the intent; getNextStartedActivity below takes it, so a later
        // call sees the next one started after it.
        assertTrue(screen.getSimpleName(), AppHarness.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the returned screen has already
        // started loading its data.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** From the list's add button: the invoice type, then the customer found by phone, then continue. */
    private static <T extends android.app.Activity> T startInvoice(MainActivity activity, String type, Class<?> form,
            Class<T> picker) {
        // The add button is inside the list fragment's view, and the invoice type is chosen in the
        // AddInvoiceSheet it opens.
        AppHarness.tap(list(activity).getView().findViewById(R.id.frm_add));
        clickText(sheetView(sheet(activity, AddInvoiceSheet.class)), type);
        BaseAddInvoiceActivity add = (BaseAddInvoiceActivity) started(activity, form.asSubclass(android.app.Activity.class));
        // Input waits until the submit button is enabled and unitId is set, which shows the form
        // has finished loading its settings.
        assertTrue(AppHarness.runUntil(() -> add.findViewById(R.id.frm_submit).isEnabled() && add.unitId != 0));
        ((EditText) add.findViewById(R.id.edt_clientPhone)).setText("09121111111");
        // Tapping the name field after typing the phone starts the customer lookup; the wait below
        // checks the first customer's name came back.
        AppHarness.tap(add.findViewById(R.id.frm_client_name));
        assertTrue(AppHarness.runUntil(() -> "Ali".equals(add.invoiceForm.lastClientName)));
        AppHarness.tap(add.findViewById(R.id.frm_submit));
        T pick = started(add, picker);
        // Ready once either the seeded goods item or the service appears, since this helper serves
        // both picker types.
        assertTrue(AppHarness.runUntil(() -> withText(pick.findViewById(R.id.recently_products), "Pen") != null
                || withText(pick.findViewById(R.id.recently_products), "Repair") != null));
        return pick;
    }

    /** I3 + I4 + I5: a goods invoice for a customer with two items, shipping and a discount, created and finished. */
    @Test
    public void goodsInvoiceIsCreatedCostedAndFinished() throws Exception {
        MainActivity activity = mainScreenEmpty();
        AddStuffForInvoiceActivity pick = startInvoice(activity, "Goods invoice", AddStuffInvoiceActivity.class,
                AddStuffForInvoiceActivity.class);
        // Picks 3 Pen and 2 Book, one count sheet per item, each confirmed by its submit.
        for (String[] item : new String[][]{{"Pen", "3"}, {"Book", "2"}}) {
            clickText(pick.findViewById(R.id.recently_products), item[0]);
            DialogFragment count = sheet(pick, ProductPricingDialog.class);
            ((EditText) count.getDialog().findViewById(R.id.edt_product_count)).setText(item[1]);
            AppHarness.tap(count.getDialog().findViewById(R.id.frm_submit));
        }
        AppHarness.tap(pick.findViewById(R.id.frm_submit));
        SubmitStuffInvoiceActivity submit = started(pick, SubmitStuffInvoiceActivity.class);
        int id = submit.getInvoiceId();
        // The stored total before costs is 3 x 20000 + 2 x 150000 = 60000 + 300000 = 360000.
        assertEquals(360000, shown(id).get("total_price").getAsLong());

        // Shipping is entered as 30000 and the discount as 10000, each through the options sheet
        // and its amount sheet.
        for (String[] cost : new String[][]{{"Shipping cost", "30000"}, {"Discount", "10000"}}) {
            AppHarness.tap(submit.findViewById(R.id.li_options));
            clickText(sheetView(sheet(submit, SubmitOptionsSheet.class)), cost[0]);
            DialogFragment amount = sheet(submit, AmountInputSheet.class);
            ((EditText) amount.getDialog().findViewById(R.id.edt_value)).setText(cost[1]);
            AppHarness.tap(amount.getDialog().findViewById(R.id.frm_submit));
            // Waits for the amount sheet to go away so the next loop's sheet() cannot find the old
            // instance; the result is not asserted.
            AppHarness.runUntil(() -> !amount.isAdded());
        }
        AppHarness.tap(submit.findViewById(R.id.frm_submit));
        ShowStuffInvoiceActivity show = started(submit, ShowStuffInvoiceActivity.class);
        assertEquals(id, show.getInvoiceId());

        JsonObject stored = shown(id);
        assertEquals("Ali", stored.getAsJsonObject("customer").get("name").getAsString());
        assertEquals(2, stored.getAsJsonArray("invoice_items").size());
        assertEquals(30000, stored.get("shipping_cost").getAsLong());
        assertEquals(10000, stored.get("discount").getAsLong());
        // The final total is 360000 + 30000 shipping - 10000 discount = 380000.
        assertEquals(380000, stored.get("total_price").getAsLong());
        assertEquals(2, stored.get("invoice_status_id").getAsInt());
        // Item 0 is Pen, and its model stock went from 50 to 50 - 3 = 47.
        assertEquals(47.0, stored.getAsJsonArray("invoice_items").get(0).getAsJsonObject().getAsJsonObject("model")
                .get("stock").getAsDouble(), 0);
    }

    /** P6: while picking, a count above the stock offers the top-up; the amount entered is added at the server. */
    @Test
    public void stockIsToppedUpWhilePicking() throws Exception {
        AddStuffForInvoiceActivity pick = startInvoice(mainScreenEmpty(), "Goods invoice", AddStuffInvoiceActivity.class,
                AddStuffForInvoiceActivity.class);
        // A search tapped while the one before still loads replaces it.
        EditText search = pick.findViewById(R.id.edt_SearchQuery);
        // The first search is tapped and then replaced at once by the second, so only the second
        // query's result may remain.
        search.setText("Pen");
        AppHarness.tap(pick.findViewById(R.id.txt_searchButton));
        search.setText("Book");
        AppHarness.tap(pick.findViewById(R.id.txt_searchButton));
        // Passes only when Pen is absent and Book is present, which shows the first search's
        // result did not land after the second.
        assertTrue(AppHarness.runUntil(() -> withText(pick.findViewById(R.id.recently_products), "Pen") == null
                && withText(pick.findViewById(R.id.recently_products), "Book") != null));
        clickText(pick.findViewById(R.id.recently_products), "Book");
        DialogFragment count = sheet(pick, ProductPricingDialog.class);
        ((EditText) count.getDialog().findViewById(R.id.edt_product_count)).setText("5");
        // A count of 5 exceeds the seeded stock of 2, so the top-up row shows.
        assertTrue(count.getDialog().findViewById(R.id.li_increase_model_value_parent).isShown());
        AppHarness.tap(count.getDialog().findViewById(R.id.txt_increase_model_value));
        AppHarness.tap(sheetView(sheet(pick, ValueOptionDialog.class)).findViewById(R.id.li_insert_value));
        DialogFragment amount = sheet(pick, ProductModelSheet.class);
        ((EditText) amount.getDialog().findViewById(R.id.edt_product_count)).setText("10");
        AppHarness.tap(amount.getDialog().findViewById(R.id.frm_submit));
        // Reads the server's stored products for this account directly and passes once Book's
        // model stock is 2 + 10 = 12.
        assertTrue(AppHarness.runUntil(() -> AppHarness.server.holds(AppHarness.phone()).getAsJsonObject("products").entrySet()
                .stream().flatMap(p -> p.getValue().getAsJsonObject().getAsJsonArray("models").asList().stream())
                .anyMatch(m -> m.getAsJsonObject().get("id").getAsInt() == book
                        && m.getAsJsonObject().get("stock").getAsDouble() == 12.0)));

        // With an item picked, back leaves the picking screen.
        AppHarness.tap(count.getDialog().findViewById(R.id.frm_submit));
        // The count dialog's submit has added Book, so invoiceItems is not empty when back is
        // pressed.
        assertFalse(pick.invoiceItems.isEmpty());
        pick.onBackPressed();
        assertTrue(AppHarness.runUntil(pick::isFinishing));
    }

    /** I4: a service invoice takes one service; a second one shows the limit dialog instead. */
    @Test
    public void serviceInvoiceRefusesASecondService() throws Exception {
        MainActivity activity = mainScreenEmpty();
        AddServicesForInvoiceActivity pick = startInvoice(activity, "Service invoice", AddServicesInvoiceActivity.class,
                AddServicesForInvoiceActivity.class);
        clickText(pick.findViewById(R.id.recently_products), "Repair");
        // A service is added at once with no count sheet, so the wait is on the item list itself.
        assertTrue(AppHarness.runUntil(() -> pick.invoiceItems.size() == 1));
        clickText(pick.findViewById(R.id.recently_products), "Repair");
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The second tap shows the dialog and leaves the single item in place.
        assertEquals(1, pick.invoiceItems.size());
    }

    /** I9: from the show screen's edit button (its expiry sheet opens with the invoice's days), an item's quantity, the shipping cost and the discount are changed and stored. */
    @Test
    public void editStoresItemsAndCosts() throws Exception {
        // The invoice holds Pen then Book, each with quantity 1; its id is used to read the stored
        // result back.
        int id = newInvoice(ali, false, pen, book).get("id").getAsInt();
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_editInvoice));
        EditStuffInvoiceActivity edit = started(show, EditStuffInvoiceActivity.class);
        // Waits for the invoice to load and for both item rows to be laid out, since row 0 is
        // edited below.
        assertTrue(AppHarness.runUntil(() -> edit.invoiceLoaded && edit.productsList.getChildCount() == 2));
        assertShown(edit, true, EDIT_CONTROLS);
        AppHarness.tap(edit.findViewById(R.id.li_expire_date));
        ExpireInvoiceSheet expiry = sheet(edit, ExpireInvoiceSheet.class);
        // The expiry sheet opens at 3 days, the value newInvoice sent.
        assertEquals(3, expiry.dayPicker.getValue());
        expiry.dismiss();
        ((EditText) edit.findViewById(R.id.edt_shipping_cost)).setText("25000");
        ((EditText) edit.findViewById(R.id.edt_offer)).setText("5000");
        ((EditText) edit.productsList.getChildAt(0).findViewById(R.id.edt_product_count)).setText("4");
        AppHarness.tap(edit.findViewById(R.id.frm_submit));
        // Submitting asks for confirmation first; nothing is stored until confirm() taps the
        // positive button.
        confirm();
        assertTrue(AppHarness.runUntil(() -> edit.isFinishing()));

        JsonObject stored = shown(id);
        assertEquals(4.0, stored.getAsJsonArray("invoice_items").get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(25000, stored.get("shipping_cost").getAsLong());
        assertEquals(5000, stored.get("discount").getAsLong());
        // 4 x 20000 + 150000 + 25000 - 5000 = 80000 + 150000 + 20000 = 250000.
        assertEquals(4 * 20000 + 150000 + 25000 - 5000, stored.get("total_price").getAsLong());
    }

    /** I2: a paid invoice's tracking status set to posted from its show screen; an empty postage code is refused. */
    @Test
    public void trackingStatusPostedNeedsAPostageCode() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        // The confirmation call is made at the server before the screen opens, so the show screen
        // loads the invoice as paid.
        call("invoice/confirmation", "invoice_id", "" + id);
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        pickTrackingStatus(show, show.getWindow().getDecorView(), "Posted");

        View code = sheetView(sheet(show, PostageCodeBottomSheet.class));
        AppHarness.tap(code.findViewById(R.id.frm_submit));
        // An empty postage code is refused with a toast, and the stored tracking status stays 1.
        assertEquals(show.getString(R.string.postageCodeErrorToast), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shown(id).get("tracking_status_id").getAsInt());
        ((EditText) code.findViewById(R.id.edt_shipping_code)).setText("RR123");
        AppHarness.tap(code.findViewById(R.id.frm_submit));
        // After a code is entered the screen's invoice moves to tracking status 3, and the server
        // stores both the status and the code.
        assertTrue(AppHarness.runUntil(() -> show.invoice.getTrackingStatusId() == 3));
        assertEquals(3, shown(id).get("tracking_status_id").getAsInt());
        assertEquals("RR123", shown(id).get("postage_code").getAsString());
    }

    /** I2 from the list: the row reads the tracking status set from it. */
    @Test
    public void trackingStatusSetFromTheListRowShowsOnTheRow() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        call("invoice/confirmation", "invoice_id", "" + id);
        MainActivity activity = mainScreen();
        InvoiceListFragment list = list(activity);
        assertTrue(AppHarness.runUntil(() -> withText(list.recyclerView, "Ali") != null));
        // Only one invoice exists, so the list's first child is its row.
        View row = list.recyclerView.getChildAt(0);
        pickTrackingStatus(activity, row, "Packing and shipping");
        assertTrue(AppHarness.runUntil(() -> "Packing and shipping".equals(
                ((TextView) row.findViewById(R.id.txt_tracking_status)).getText().toString())));
        // The server stores tracking status 2 for the option picked here.
        assertEquals(2, shown(id).get("tracking_status_id").getAsInt());
    }

    /** I6 renewal: an expired invoice's renewal sheet refuses a zero duration, then renews it for two days. */
    @Test
    public void expiredInvoiceIsRenewed() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        // Moves the invoice back 4 x 24 = 96 hours, past its 3-day (72-hour) expiry, so the server
        // reports it expired.
        AppHarness.server.backdate(id, 4 * 24);
        assertTrue(shown(id).get("is_expired").getAsBoolean());
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        assertEquals(View.VISIBLE, show.findViewById(R.id.li_renewal).getVisibility());
        AppHarness.tap(show.findViewById(R.id.li_renewal));
        ExpireInvoiceSheet renewal = sheet(show, ExpireInvoiceSheet.class);
        // The renewal sheet opens at 3 days and 0 hours, taken from the invoice's setting.
        assertEquals(3, renewal.dayPicker.getValue());
        assertEquals(0, renewal.hourPicker.getValue());
        // Zero days and zero hours is refused with a toast, and the invoice stays expired at the
        // server.
        renewal.dayPicker.setValue(0);
        renewal.hourPicker.setValue(0);
        AppHarness.tap(sheetView(renewal).findViewById(R.id.frm_submit));
        assertEquals(show.getString(R.string.invoiceExpirationDateCanNotBeZeroError), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(id).get("is_expired").getAsBoolean());

        // Only the day changes, to 2; the hour stays 0, which is why the stored range below is 0.
        renewal.dayPicker.setValue(2);
        AppHarness.tap(sheetView(renewal).findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(() -> !show.invoice.getIsExpired()));
        JsonObject stored = shown(id);
        assertFalse(stored.get("is_expired").getAsBoolean());
        assertEquals(2, stored.get("expiration_days").getAsInt());
        assertEquals(0, stored.get("expiration_time_range").getAsInt());
    }

    /** I7: print from the show screen: the receiver PDF with the shop as sender opens. */
    @Test
    public void printOpensTheReceiverPdfWithSender() throws Exception {
        JsonObject invoice = newInvoice(ali, false, pen);
        // Printing is offered for an invoice with the receiver's address.
        call("invoice/address/updateOrCreate", "invoice_id", invoice.get("id").getAsString(), "recipient_name", "Ali",
                "recipient_phone", "09121111111", "zip_code", "1234567890", "address", "12 Valiasr St",
                "description", "", "city_id", "1", "phone_number", "");
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_printSendInformation));
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PrintSenderDialog));
        PrintSenderDialog print = (PrintSenderDialog) ShadowDialog.getLatestDialog();
        // The shop-as-sender option is toggled only when unchecked, so the expected link is always
        // the one with a sender.
        if (!print.senderCheckBox.isChecked()) {
            AppHarness.tap(print.findViewById(R.id.li_printShopDataAsSender));
        }
        AppHarness.tap(print.findViewById(R.id.txt_button));
        // The print button opens the PDF through an ACTION_VIEW intent whose data is the link
        // returned when the invoice was created.
        Intent opened = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(invoice.get("pdf_receiver_link_with_sender").getAsString(), opened.getDataString());
    }

    /** I8: the invoice link sent to the customer by SMS from the show screen, taking one SMS credit. */
    @Test
    public void linkIsSentBySms() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        // Credit is read before sending, so the check below can require a drop of exactly one.
        int credit = call("GET getSettingData").get("sms_credit").getAsInt();
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_send_sms_to_customer));
        confirm();
        // Waits on the server's link_sent flag, since sending completes after the confirm tap.
        assertTrue(AppHarness.runUntil(() -> shown(id).get("link_sent").getAsBoolean()));
        assertEquals(credit - 1, call("GET getSettingData").get("sms_credit").getAsInt());
    }

    /** I9 read-only mode: a paid invoice's edit screen stores only its notes. */
    @Test
    public void paidInvoiceEditStoresNotes() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        call("invoice/confirmation", "invoice_id", "" + id);
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_editInvoice));
        EditStuffInvoiceActivity edit = started(show, EditStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> edit.invoiceLoaded));
        // A paid invoice's edit screen is read-only.
        assertTrue(edit.isReadOnly());
        // Save sends only the notes and receipts, so no customer, item, expiry or cost control shows.
        assertShown(edit, false, EDIT_CONTROLS);
        // In read-only mode only the note field and the receipt upload control stay visible.
        assertShown(edit, true, R.id.edt_invoice_note, R.id.li_add_first_receipt_upload);
        ((EditText) edit.findViewById(R.id.edt_invoice_note)).setText("Leave at the door");
        AppHarness.tap(edit.findViewById(R.id.frm_submit));
        confirm();
        assertTrue(AppHarness.runUntil(() -> "Leave at the door".equals(shown(id).get("notes").getAsString())));
        // Saving notes leaves the paid status at 1.
        assertEquals(1, shown(id).get("invoice_status_id").getAsInt());
    }

    /** I9: a service invoice's edit screen opens from its show screen and refuses a second item. */
    @Test
    public void serviceInvoiceEditRefusesASecondItem() throws Exception {
        newInvoice(ali, true, repair);
        ShowServiceInvoiceActivity show = openRow(mainScreen(), "Ali", ShowServiceInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_editInvoice));
        EditServiceInvoiceActivity edit = started(show, EditServiceInvoiceActivity.class);
        // The service invoice has one item, so one row shows before the add control is tapped.
        assertTrue(AppHarness.runUntil(() -> edit.invoiceLoaded && edit.productsList.getChildCount() == 1));
        AppHarness.tap(edit.findViewById(R.id.li_add_product));
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The add control shows the dialog and starts no activity, so no picker opens.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    /** I10: the receiver's address, opened from the edit screen, is stored; an empty name is refused. */
    @Test
    public void receiverAddressIsStored() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        ShowStuffInvoiceActivity show = openRow(mainScreen(), "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.frm_editInvoice));
        EditStuffInvoiceActivity edit = started(show, EditStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> edit.invoiceLoaded));
        AppHarness.tap(edit.findViewById(R.id.li_completeRecipient));
        FillReceiverDataActivity form = started(edit, FillReceiverDataActivity.class);
        ((EditText) form.findViewById(R.id.edt_receiver_number)).setText("09124444444");
        ((EditText) form.findViewById(R.id.edt_receiver_address)).setText("12 Azadi St");
        AppHarness.tap(form.findViewById(R.id.li_province));
        View provinces = sheetView(sheet(form, ProvincePickerSheet.class));
        // Provinces load asynchronously, so the row is waited for before it is clicked.
        assertTrue(AppHarness.runUntil(() -> withText(provinces, "Tehran") != null));
        clickText(provinces, "Tehran");
        // Cities load only after a province is picked; the city picker is opened once that list is
        // filled.
        assertTrue(AppHarness.runUntil(() -> !form.receiverDataPresenter.citySelector.cities.isEmpty()));
        AppHarness.tap(form.findViewById(R.id.li_city));
        View cities = sheetView(sheet(form, CityPickerSheet.class));
        assertTrue(AppHarness.runUntil(() -> withText(cities, "Shemiran") != null));
        clickText(cities, "Shemiran");
        assertTrue(AppHarness.runUntil(() -> form.receiverDataPresenter.citySelector.isCitySelected()));

        AppHarness.tap(form.findViewById(R.id.frm_submit));
        // With the name empty, submit sets an error on the name field and stores nothing;
        // invoice_address is still JSON null.
        assertNotNull(((EditText) form.findViewById(R.id.edt_receiver_name)).getError());
        assertTrue(shown(id).get("invoice_address").isJsonNull());

        ((EditText) form.findViewById(R.id.edt_receiver_name)).setText("Ali Rezaei");
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        // A valid submit closes the form; the stored address then carries the name, street and the
        // chosen city.
        assertTrue(AppHarness.runUntil(() -> form.isFinishing()));
        JsonObject address = shown(id).getAsJsonObject("invoice_address");
        assertEquals("Ali Rezaei", address.get("recipient_name").getAsString());
        assertEquals("12 Azadi St", address.get("address").getAsString());
        assertEquals("Shemiran", address.getAsJsonObject("city").get("title").getAsString());
    }

    /** I12: an INVOICE push, handed to the messaging service as the host would, refreshes the invoice's row. */
    @Test
    public void invoicePushRefreshesTheListRow() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        MainActivity activity = mainScreen();
        InvoiceListFragment list = list(activity);
        // The first row starts at status 2, because the invoice was created unpaid.
        assertEquals(2, (int) list.invoices.get(0).getInvoiceStatusId());
        // The invoice is confirmed at the server behind the list's back, so only the push can
        // update the row.
        call("invoice/confirmation", "invoice_id", "" + id);

        // The extras follow the Firebase Cloud Messaging receive intent, with the notification
        // fields plus a type and a JSON data payload naming the invoice.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Invoice paid")
                .putExtra("gcm.notification.body", "Ali paid invoice 1001.")
                .putExtra("type", "INVOICE")
                .putExtra("data", "{\"invoice_id\":" + id + ",\"is_service\":false}");
        // The service is created and handed the intent directly, in place of a delivery from the
        // platform.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(push);
        // Both the loaded model and the bound row must change: the status id becomes 1, and the
        // row shows Paid.
        assertTrue(AppHarness.runUntil(() -> list.invoices.get(0).getInvoiceStatusId() == 1));
        assertTrue(AppHarness.runUntil(() -> withText(list.recyclerView, "Paid") != null));
    }

    /** Section 12: with no invoices left on the plan, starting a new invoice shows the limit dialog and closes the form. */
    @Test
    public void planWithNoInvoicesLeftShowsTheLimitDialog() throws Exception {
        // Ten invoices are seeded at the server before the main screen opens.
        for (int n = 0; n < 10; n++) {
            newInvoice(ali, false, pen);
        }
        MainActivity activity = mainScreen();
        AppHarness.tap(list(activity).getView().findViewById(R.id.frm_add));
        clickText(sheetView(sheet(activity, AddInvoiceSheet.class)), "Goods invoice");
        AddStuffInvoiceActivity add = started(activity, AddStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AddInvoiceLimitationDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The form finishes as soon as the limit dialog shows, and the server still holds exactly
        // ten invoices.
        assertTrue(add.isFinishing());
        assertEquals(10, call("GET invoice/list").getAsJsonArray("invoices").size());
        // L1: the trial's plan screen stays open from the dialog's button.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton));
        // The dialog's negative button starts PlanActivity from the finishing form, and that
        // screen stays open.
        PlanActivity plans = started(add, PlanActivity.class);
        assertFalse(plans.isFinishing());
    }

    /** I1: the list searched by customer, filtered by status, and its next page loaded on scroll. */
    @Test
    public void listSearchesFiltersAndPages() throws Exception {
        // Plan 11 is bought for this account before seeding 17 invoices: 16 for the first customer
        // and one paid one for the second.
        AppHarness.server.buyPlan(AppHarness.phone(), 11);
        for (int n = 0; n < 16; n++) {
            newInvoice(ali, false, pen);
        }
        int saras = newInvoice(sara, false, book).get("id").getAsInt();
        call("invoice/confirmation", "invoice_id", "" + saras);

        MainActivity activity = mainScreen();
        InvoiceListFragment list = list(activity);
        // The first page holds 15 invoices; scrolling to its last row loads the remaining 2,
        // giving 17.
        assertEquals(15, list.invoices.size());
        list.recyclerView.scrollToPosition(14);
        assertTrue(AppHarness.runUntil(() -> list.invoices.size() == 17));

        EditText search = list.getView().findViewById(R.id.edt_SearchQuery);
        // A search tapped while the one before still loads replaces it.
        search.setText("Ali");
        AppHarness.tap(list.getView().findViewById(R.id.txt_searchButton));
        search.setText("Sara");
        AppHarness.tap(list.getView().findViewById(R.id.txt_searchButton));
        // Only the second query's result may remain: the one paid invoice of the second customer.
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 1));
        assertEquals(saras, list.invoices.get(0).getInvoiceId());
        View noResult = list.getView().findViewById(R.id.li_no_result);
        search.setText("Nobody");
        AppHarness.tap(list.getView().findViewById(R.id.txt_searchButton));
        // An empty result clears the list and shows the no-result view.
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.isEmpty() && noResult.isShown()));

        AppHarness.tap(list.getView().findViewById(R.id.img_deleteSearchText));
        // Clearing the search reloads the first page of 15 and hides the no-result view.
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 15));
        assertFalse(noResult.isShown());
        View filters = list.getView().findViewById(R.id.recycler_filters);
        AppHarness.tap(list.getView().findViewById(R.id.frm_filter));
        // drawUntil is used here because the filter list must be laid out and shown before its
        // rows can be clicked.
        assertTrue(AppHarness.drawUntil(activity, filters::isShown));
        clickText(filters, "Status");
        assertTrue(AppHarness.runUntil(() -> withText(filters, "Paid") != null));
        clickText(filters, "Paid");
        AppHarness.tap(list.getView().findViewById(R.id.txt_submit_filter_and_sort));
        // Filtering by Paid leaves only the second customer's invoice, the one confirmed at the
        // server.
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 1));
        assertEquals(saras, list.invoices.get(0).getInvoiceId());
    }

    /** I6: an invoice opened from the list is confirmed; another is archived, then restored. */
    @Test
    public void showScreenConfirmsArchivesAndRestores() throws Exception {
        int first = newInvoice(ali, false, pen).get("id").getAsInt();
        // The second invoice belongs to the other customer, so openRow can pick each by name.
        int second = newInvoice(sara, false, book, pen).get("id").getAsInt();
        MainActivity activity = mainScreen();

        ShowStuffInvoiceActivity show = openRow(activity, "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.txt_submit));
        // Submit first asks for confirmation; the dialog text is checked before confirm() taps
        // through.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialogDescription)).getText()
                .toString().contains("sure"));
        confirm();
        // Confirmation moves the screen's invoice to status 1, and the server titles that status
        // Paid.
        assertTrue(AppHarness.runUntil(() -> show.invoice.getInvoiceStatusId() == 1));
        assertEquals("Paid", shown(first).getAsJsonObject("invoice_status").get("title").getAsString());

        ShowStuffInvoiceActivity other = openRow(activity, "Sara", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> other.invoicePresenter.invoice != null));
        AppHarness.tap(other.findViewById(R.id.frm_archive));
        confirm();
        // The archive is confirmed by the button that reads its action.
        assertEquals(other.getString(R.string.delete), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_positiveButton)).getText().toString());
        assertTrue(AppHarness.runUntil(() -> other.invoice.getIsArchived()));
        assertTrue(shown(second).get("is_archived").getAsBoolean());
        // Tapping archive again on an archived invoice restores it after another confirmation.
        AppHarness.tap(other.findViewById(R.id.frm_archive));
        confirm();
        assertTrue(AppHarness.runUntil(() -> !other.invoice.getIsArchived()));
        assertFalse(shown(second).get("is_archived").getAsBoolean());
    }

    /** I6: the service invoice screen's submit confirms the invoice, as the goods screen's does. */
    @Test
    public void serviceShowScreenConfirms() throws Exception {
        int id = newInvoice(ali, true, repair).get("id").getAsInt();
        ShowServiceInvoiceActivity show = openRow(mainScreen(), "Ali", ShowServiceInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.txt_submit));
        confirm();
        // Confirming a service invoice sets status 1 on the screen and at the server, as on the
        // goods screen.
        assertTrue(AppHarness.runUntil(() -> show.invoice.getInvoiceStatusId() == 1));
        assertEquals(1, shown(id).get("invoice_status_id").getAsInt());
    }

    /** I11: the actions sheet's reject row rejects the invoice at the server. */
    @Test
    public void actionsSheetRejects() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        MainActivity activity = mainScreen();
        ShowStuffInvoiceActivity show = openRow(activity, "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoicePresenter.invoice != null));
        AppHarness.tap(show.findViewById(R.id.txt_reject));
        // Waits for the actions sheet but does not assert it; the lookup below takes the first
        // InvoiceActionsSheet, visible or not.
        AppHarness.runUntil(() -> show.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InvoiceActionsSheet && f.isVisible()));
        InvoiceActionsSheet sheet = (InvoiceActionsSheet) show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InvoiceActionsSheet).findFirst().get();
        AppHarness.tap(sheet.getView().findViewById(R.id.li_reject_invoice));
        // The reject row asks for confirmation, and the status becomes 3 only after confirm().
        confirm();
        assertTrue(AppHarness.runUntil(() -> show.invoice.getInvoiceStatusId() == 3));
        assertEquals(3, shown(id).get("invoice_status_id").getAsInt());
        // After rejection, Pen's model stock reads 50 again, the value it was seeded with.
        assertEquals(50.0, shown(id).getAsJsonArray("invoice_items").get(0).getAsJsonObject()
                .getAsJsonObject("model").get("stock").getAsDouble(), 0);
    }
}
