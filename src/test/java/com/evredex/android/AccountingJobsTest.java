/*
 * Robolectric tests of the accounting tab against the server replacement. Each test signs in a new
 * user, creates a goods product, then issues and confirms invoices through the API before the main
 * screen is opened, so the report's first load already sees them. The screen is read as text:
 * goodsReport finds the goods report fragment and shown flattens its TextViews, while pickDay and
 * wheels drive the date picker's number wheels. Amounts are checked as sums: 120000 per unit, so
 * one unit gives 120000, two give 240000 and three give 360000.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evredex.android.activities.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.webservice.ShortTimeoutApiProvider;

/** Accounting: A1 overview totals, A2 report by dates. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class AccountingJobsTest extends ServerTest {
    /**
     * Intent for the main screen that the splash started after sign-in.
     */
    private Intent main;
    /**
     * Used as the key to the server replacement's record of this user.
     */
    private String phone;

    /**
     * Runs before each test, so every test has its own new user and no invoices from another test.
     */
    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        phone = AppHarness.phone();
    }

    /** An invoice of one model, issued on that day (null: today) and confirmed paid by the seller. */
    private void paidInvoice(int modelId, int quantity, String day) throws Exception {
        // Form fields for the invoice items, written as an indexed array; this invoice has one
        // item, at index 0.
        Map<String, String> items = new HashMap<>();
        items.put("invoice_items[0][product_model_id]", String.valueOf(modelId));
        items.put("invoice_items[0][quantity]", String.valueOf(quantity));
        ShortTimeoutApiProvider.getApi().addInvoice(null, "09121112233", "Sara Ahmadi", day, 0, 24, 1, 1, items)
                .execute();
        // The just-added invoice is taken to be the one with the highest numeric key in the user's
        // invoices, e.g. keys "3" and "7" give 7; an empty map would leave 0.
        int newest = 0;
        for (Map.Entry<String, JsonElement> e : AppHarness.server.holds(phone).getAsJsonObject("invoices").entrySet()) {
            newest = Math.max(newest, Integer.parseInt(e.getKey()));
        }
        ShortTimeoutApiProvider.getApi().confirmInvoice(newest).execute();
    }

    /**
     * Invoice items refer to a product model, so this returns the id of the new product's first
     * model.
     */
    private int goodsModel(String title, long price) throws Exception {
        int id = ProductJobsTest.addGoods(title, price);
        JsonObject product = AppHarness.server.holds(phone).getAsJsonObject("products").getAsJsonObject(String.valueOf(id));
        return product.getAsJsonArray("models").get(0).getAsJsonObject().get("id").getAsInt();
    }

    @Test
    public void overviewTotalsThePaidInvoices() throws Exception {
        int tea = goodsModel("Green tea", 120000);
        paidInvoice(tea, 1, null);
        paidInvoice(tea, 2, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.accounting);
        // The screen text is the failure message, so a failed wait shows what was on screen
        // instead.
        boolean ok = AppHarness.runUntil(() -> AppHarness.screenText(activity).contains("360000"));
        assertTrue(AppHarness.screenText(activity), ok);
    }

    private static app.ui.StuffAccountingFragment goodsReport(MainActivity activity) {
        // "accounting" is the tag the bottom tabs give that fragment; while it is missing or not
        // yet added the caller keeps polling.
        androidx.fragment.app.Fragment parent = activity.getSupportFragmentManager().findFragmentByTag("accounting");
        if (parent == null || !parent.isAdded()) {
            return null;
        }
        for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
            // A report whose view is not yet created is skipped, since shown reads its view.
            if (f instanceof app.ui.StuffAccountingFragment && f.getView() != null) {
                return (app.ui.StuffAccountingFragment) f;
            }
        }
        return null;
    }

    private static String shown(app.ui.StuffAccountingFragment report) {
        StringBuilder text = new StringBuilder();
        collect(report.getView(), text);
        return text.toString();
    }

    /**
     * Unlike AppHarness.screenText, this checks no visibility and keeps empty texts, so hidden
     * TextViews count too.
     */
    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Turns the shown date picker's year, month and day wheels to the day so many days ago, then applies it. */
    private static void pickDay(int daysAgo) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        // daysAgo * 86_400_000L is computed as a long: 61 days is 5,270,400,000 ms, beyond int
        // range.
        ir.hamsaa.persiandatepicker.util.PersianCalendar day = new ir.hamsaa.persiandatepicker.util.PersianCalendar(
                System.currentTimeMillis() - daysAgo * 86_400_000L);
        // Relies on the picker laying out its wheels as year, month, day in view order.
        wheels.get(0).setValue(day.year);
        wheels.get(1).setValue(day.month);
        wheels.get(2).setValue(day.day);
        AppHarness.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Lets the picker's result reach the report before the next tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void wheels(android.view.View view, java.util.List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void reportByPresetPeriodAndByDates() throws Exception {
        int tea = goodsModel("Green tea", 120000);
        paidInvoice(tea, 1, null);
        // Gregorian yyyy-MM-dd date 60 days ago, the day the second invoice is issued on.
        String twoMonthsAgo = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() - 60L * 86_400_000L));
        paidInvoice(tea, 2, twoMonthsAgo);
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = screen.get();
        activity.bottomNavigation.setSelectedItemId(R.id.accounting);
        // The first load is the default period, the last 7 days: only today's invoice.
        assertTrue(AppHarness.runUntil(() -> goodsReport(activity) != null
                && shown(goodsReport(activity)).contains("120000  ")));
        app.ui.StuffAccountingFragment report = goodsReport(activity);
        // 360000 would mean the two-month-old invoice was counted as well.
        assertTrue(shown(report), !shown(report).contains("360000  "));
        assertTrue(shown(report).contains(activity.getString(R.string.saleChart)));

        // A preset period: the last 90 days hold both invoices.
        AppHarness.tap(report.getView().findViewById(R.id.li_filter_date));
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.invoice.sheets.TimePeriodBottomSheet && f.isVisible())));
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.invoice.sheets.TimePeriodBottomSheet).findFirst().get();
        AppHarness.tap(ProductJobsTest.tapTarget(sheet.getView(), "Last 90 days"));
        AppHarness.tap(report.getView().findViewById(R.id.frm_submit_date));
        // 90 days take both invoices: 120000 + 240000 = 360000.
        assertTrue(AppHarness.runUntil(() -> shown(report).contains("360000  ")));

        // Dates picked by hand on the pickers' wheels: 61 to 59 days ago holds only the older invoice.
        AppHarness.tap(report.getView().findViewById(R.id.li_fromDate));
        // 61 to 59 days ago brackets only the invoice issued 60 days ago, whose two units make
        // 240000.
        pickDay(61);
        AppHarness.tap(report.getView().findViewById(R.id.li_toDate));
        pickDay(59);
        AppHarness.tap(report.getView().findViewById(R.id.frm_submit_date));
        assertTrue(AppHarness.runUntil(() -> shown(report).contains("240000  ")));
        // Neither today's 120000 nor the 360000 sum of both may still be shown.
        assertTrue(shown(report), !shown(report).contains("120000  ") && !shown(report).contains("360000  "));

        // Left while a report still loads: its reply finds the report gone and is dropped.
        AppHarness.tap(report.getView().findViewById(R.id.li_fromDate));
        pickDay(90);
        AppHarness.tap(report.getView().findViewById(R.id.frm_submit_date));
        // Destroyed straight after the submit, while the report's request is still open.
        screen.pause().stop().destroy();
        // Called here because this test ends with a request still open; waiting for the server to
        // go quiet keeps its reply out of the next test.
        AppHarness.settle();
    }
}
