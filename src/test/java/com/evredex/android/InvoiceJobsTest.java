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

import com.evredex.android.activities.MainActivity;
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

import app.invoice.sheets.InvoiceActionsSheet;
import app.ui.InvoiceListFragment;
import dialogs.ConfirmDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Invoices (I1 to I12), from the main screen of a signed-in user with customers, goods and a service. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InvoiceJobsTest {
    private Intent main;
    private int pen;
    private int book;
    private int repair;
    private int ali;
    private int sara;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        call("invoiceSetting/update", "unit_id", "1", "has_shipping", "0", "has_packaging", "0",
                "expire_time", "0", "expiration_days", "3");
        call("updateCashOnDeliverySetting", "has_cash_on_delivery", "1");
        ali = id(call("customer/store", "name", "Ali", "phone", "09121111111"), "customer");
        sara = id(call("customer/store", "name", "Sara", "phone", "09122222222"), "customer");
        id(call("customer/store", "name", "Reza", "phone", "09123333333"), "customer");
        pen = product("Pen", false, 20000, 50);
        book = product("Book", false, 150000, 2);
        repair = product("Repair", true, 300000, 0);
    }

    /** A POST (or GET with "GET " before the path) to the server replacement as the signed-in user. */
    static JsonObject call(String path, String... form) throws Exception {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("SANCTUM_TOKEN", "");
        Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + token);
        if (path.startsWith("GET ")) {
            StringBuilder url = new StringBuilder(AppHarness.server.baseUrl() + path.substring(4) + "?");
            for (int i = 0; i < form.length; i += 2) {
                url.append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8")).append('&');
            }
            request.url(url.toString());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.url(AppHarness.server.baseUrl() + path).post(body.build());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!envelope.get("done").getAsBoolean()) {
                throw new AssertionError(path + ": " + envelope.get("error"));
            }
            return envelope.getAsJsonObject("result");
        }
    }

    static int id(JsonObject result, String key) {
        return result.getAsJsonObject(key).get("id").getAsInt();
    }

    /** A product (or service) with one model; its model id. */
    static int product(String title, boolean service, long price, int stock) throws Exception {
        int id = id(call("GET product/generateRawProduct"), "product");
        JsonObject p = call("product/update", "product_id", "" + id, "title", title, "is_service", service ? "1" : "0",
                "published", "1", "unit_id", "1", "models[0][title]", title, "models[0][price]", "" + price,
                "models[0][discount_price]", "0", "models[0][purchase_price]", "" + price / 2,
                "models[0][sort_number]", "0", "models[0][is_limited]", stock > 0 ? "1" : "0",
                "models[0][stock]", "" + stock).getAsJsonObject("product");
        return p.getAsJsonArray("models").get(0).getAsJsonObject().get("id").getAsInt();
    }

    static JsonObject newInvoice(int customer, boolean service, int... models) throws Exception {
        String[] form = new String[6 + models.length * 6];
        int n = 0;
        form[n++] = "customer_id";
        form[n++] = "" + customer;
        form[n++] = "is_service";
        form[n++] = service ? "1" : "0";
        form[n++] = "expiration_days";
        form[n++] = "3";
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

    static JsonObject shown(int invoiceId) throws Exception {
        return call("GET invoice/show", "invoice_id", "" + invoiceId).getAsJsonObject("invoice");
    }

    /** The view whose text is this, searched below root; null when none shows it. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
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
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks the confirm button of the confirm dialog showing now. */
    static void confirm() {
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
    }

    static String phone() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", "");
    }

    private MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        InvoiceListFragment list = list(activity);
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() > 0));
        return activity;
    }

    private static InvoiceListFragment list(MainActivity activity) {
        return (InvoiceListFragment) activity.getSupportFragmentManager().findFragmentByTag("invoices");
    }

    /** Opens the invoice of this customer from the list, as a tap on its row does. */
    private static <T extends android.app.Activity> T openRow(MainActivity activity, String customer, Class<T> screen) {
        InvoiceListFragment list = list(activity);
        for (int n = 0; n < list.invoices.size(); n++) {
            if (customer.equals(list.invoices.get(n).getCustomer().getName())) {
                list.recyclerView.scrollToPosition(n);
            }
        }
        assertTrue(customer, AppHarness.runUntil(() -> withText(list.recyclerView, customer) != null));
        clickText(list.recyclerView, customer);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        AppHarness.runUntil(() -> false == AppHarness.screenText(shown).isEmpty());
        return shown;
    }

    /** I1: the list searched by customer, filtered by status, and its next page loaded on scroll. */
    @Test
    public void listSearchesFiltersAndPages() throws Exception {
        AppHarness.server.grantPlan(phone(), 30, 30);
        for (int n = 0; n < 16; n++) {
            newInvoice(ali, false, pen);
        }
        int saras = newInvoice(sara, false, book).get("id").getAsInt();
        call("invoice/confirmation", "invoice_id", "" + saras);

        MainActivity activity = mainScreen();
        InvoiceListFragment list = list(activity);
        assertEquals(15, list.invoices.size());
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.scrollToPosition(14);
        assertTrue(AppHarness.runUntil(() -> list.invoices.size() == 17));

        EditText search = list.getView().findViewById(R.id.edt_SearchQuery);
        search.setText("Sara");
        list.getView().findViewById(R.id.txt_searchButton).performClick();
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 1));
        assertEquals(saras, list.invoices.get(0).getInvoiceId());

        list.getView().findViewById(R.id.img_deleteSearchText).performClick();
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 15));
        View filters = list.getView().findViewById(R.id.recycler_filters);
        clickText(filters, "Status");
        assertTrue(AppHarness.runUntil(() -> withText(filters, "Paid") != null));
        clickText(filters, "Paid");
        list.getView().findViewById(R.id.txt_submit_filter_and_sort).performClick();
        assertTrue(AppHarness.runUntil(() -> !list.loading && list.invoices.size() == 1));
        assertEquals(saras, list.invoices.get(0).getInvoiceId());
    }

    /** I6: an invoice opened from the list is confirmed; another is archived, then restored. */
    @Test
    public void showScreenConfirmsArchivesAndRestores() throws Exception {
        int first = newInvoice(ali, false, pen).get("id").getAsInt();
        int second = newInvoice(sara, false, book, pen).get("id").getAsInt();
        MainActivity activity = mainScreen();

        ShowStuffInvoiceActivity show = openRow(activity, "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoice != null));
        show.findViewById(R.id.txt_submit).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialogDescription)).getText()
                .toString().contains("sure"));
        confirm();
        assertTrue(AppHarness.runUntil(() -> show.invoice.getInvoiceStatusId() == 1));
        assertEquals("Paid", shown(first).getAsJsonObject("invoice_status").get("title").getAsString());

        ShowStuffInvoiceActivity other = openRow(activity, "Sara", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> other.invoice != null));
        other.findViewById(R.id.frm_archive).performClick();
        confirm();
        assertTrue(AppHarness.runUntil(() -> other.invoice.getIsArchived()));
        assertTrue(shown(second).get("is_archived").getAsBoolean());
        other.findViewById(R.id.frm_archive).performClick();
        confirm();
        assertTrue(AppHarness.runUntil(() -> !other.invoice.getIsArchived()));
        assertFalse(shown(second).get("is_archived").getAsBoolean());
    }

    /** I11: the actions sheet's reject row rejects the invoice at the server. */
    @Test
    public void actionsSheetRejects() throws Exception {
        int id = newInvoice(ali, false, pen).get("id").getAsInt();
        MainActivity activity = mainScreen();
        ShowStuffInvoiceActivity show = openRow(activity, "Ali", ShowStuffInvoiceActivity.class);
        assertTrue(AppHarness.runUntil(() -> show.invoice != null));
        show.findViewById(R.id.txt_reject).performClick();
        AppHarness.runUntil(() -> show.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InvoiceActionsSheet && f.isVisible()));
        InvoiceActionsSheet sheet = (InvoiceActionsSheet) show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InvoiceActionsSheet).findFirst().get();
        sheet.getView().findViewById(R.id.li_reject_invoice).performClick();
        confirm();
        assertTrue(AppHarness.runUntil(() -> show.invoice.getInvoiceStatusId() == 3));
        assertEquals(3, shown(id).get("invoice_status_id").getAsInt());
        assertEquals(50.0, shown(id).getAsJsonArray("invoice_items").get(0).getAsJsonObject()
                .getAsJsonObject("model").get("stock").getAsDouble(), 0);
    }
}
