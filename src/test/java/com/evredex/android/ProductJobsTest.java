package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.ShowStuffActivity;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.webservice.ShortTimeoutApiProvider;
import stubs.server.StubServer;

/** Products: P1 list, P2 view (publish, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductJobsTest {
    private StubServer server;
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", "");
    }

    /** A goods product with one model, stored as the goods form stores it. */
    static int addGoods(String title, long price) throws Exception {
        int id = ShortTimeoutApiProvider.getApi().generateRawProduct().execute().body().getResult().getProduct()
                .getId();
        Map<String, String> models = new HashMap<>();
        models.put("models[0][price]", String.valueOf(price));
        models.put("models[0][discount_price]", "0");
        models.put("models[0][is_limited]", "0");
        ShortTimeoutApiProvider.getApi().editStuff(id, 0, title, 0, "A product to sell.", 1,
                Collections.emptyList(), 0, models).execute();
        return id;
    }

    private JsonObject product(int id) {
        return server.holds(phone).getAsJsonObject("products").getAsJsonObject(String.valueOf(id));
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    static View row(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view that takes clicks around the text shown: what a finger on that text taps. */
    static View tapTarget(View root, String text) {
        View view = row(root, text);
        if (view == null) {
            return null;
        }
        View target = find(view, text);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        return target;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Main screen, products tab, the row of this title clicked: the product screen it opens. */
    private ShowStuffActivity openFromList(String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.productManager);
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(activity).contains(title)));
        tapTarget(activity.getWindow().getDecorView(), title).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowStuffActivity.class.getName(), show.getComponent().getClassName());
        ShowStuffActivity screen = Robolectric.buildActivity(ShowStuffActivity.class, show).setup().get();
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains(title)));
        return screen;
    }

    @Test
    public void productScreenPublishesAndDeletes() throws Exception {
        int id = addGoods("Green tea", 120000);
        ShowStuffActivity screen = openFromList("Green tea");
        assertTrue(AppHarness.screenText(screen).contains("P" + id));

        screen.findViewById(R.id.cb_enable).performClick();
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        shownDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertTrue(AppHarness.runUntil(() -> product(id).get("published").getAsBoolean() && !screen.isUpdating));

        screen.findViewById(R.id.frm_delete).performClick();
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        shownDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertTrue(AppHarness.runUntil(screen::isFinishing));
        assertEquals(null, product(id));
    }
}
