package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.webservice.ShortTimeoutApiProvider;

/** Accounting: A1 overview totals, A2 report by dates. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class AccountingJobsTest {
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        phone = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", "");
    }

    /** An invoice of one model, issued on that day (null: today) and confirmed paid by the seller. */
    private void paidInvoice(int modelId, int quantity, String day) throws Exception {
        Map<String, String> items = new HashMap<>();
        items.put("invoice_items[0][product_model_id]", String.valueOf(modelId));
        items.put("invoice_items[0][quantity]", String.valueOf(quantity));
        ShortTimeoutApiProvider.getApi().addInvoice(null, "09121112233", "Sara Ahmadi", day, 0, 24, 1, 1, items)
                .execute();
        int newest = 0;
        for (Map.Entry<String, JsonElement> e : AppHarness.server.holds(phone).getAsJsonObject("invoices").entrySet()) {
            newest = Math.max(newest, Integer.parseInt(e.getKey()));
        }
        ShortTimeoutApiProvider.getApi().confirmInvoice(newest).execute();
    }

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
        boolean ok = AppHarness.runUntil(() -> AppHarness.screenText(activity).contains("360000"));
        assertTrue(AppHarness.screenText(activity), ok);
    }
}
