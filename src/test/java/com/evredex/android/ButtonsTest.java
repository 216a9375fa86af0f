package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.AddOrEditCustomerActivity;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.activities.LoginActivity;
import com.evredex.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.invoice.sheets.AddInvoiceSheet;
import app.invoice.sheets.AddProductDialog;

/** The buttons that the layouts hold: the list tabs' add buttons and the logout dialog's acting button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ButtonsTest {

    /** A shop with its details and cash on delivery, so that new invoices are allowed. */
    private static Intent signInAsShop() throws Exception {
        return AppHarness.signIn(api -> {
            api.updateShopSetting("Test shop", "02100000000", null, "Tehran", null, null, null, 0, null, null, null, null)
                    .execute();
            api.updateCashOnDeliverySetting(1).execute();
        });
    }

    private static boolean shows(MainActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isVisible());
    }

    private static View tabView(MainActivity activity, int item, String tag) {
        activity.bottomNavigation.setSelectedItemId(item);
        assertTrue(tag, AppHarness.runUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible();
        }));
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The dialog's button that reads label, clicked. */
    private static void clickButtonReading(Dialog dialog, String label) {
        TextView positive = dialog.findViewById(R.id.txt_positiveButton);
        TextView negative = dialog.findViewById(R.id.txt_negativeButton);
        (label.contentEquals(positive.getText()) ? positive : negative).performClick();
    }

    @Test
    public void eachListTabsAddButtonOpensItsAddScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signInAsShop()).setup().get();

        View invoices = tabView(activity, R.id.factors, "invoices");
        assertEquals(activity.getString(R.string.addInvoice), ((TextView) invoices.findViewById(R.id.txt_add)).getText());
        invoices.findViewById(R.id.frm_add).performClick();
        assertTrue(AppHarness.runUntil(() -> shows(activity, AddInvoiceSheet.class)));

        tabView(activity, R.id.productManager, "productManager").findViewById(R.id.frm_add).performClick();
        assertTrue(AppHarness.runUntil(() -> shows(activity, AddProductDialog.class)));

        tabView(activity, R.id.customers, "customers").findViewById(R.id.frm_add).performClick();
        assertEquals(AddOrEditCustomerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutIsConfirmedByTheButtonThatReadsItsAction() throws Exception {
        AppHarness.signIn();
        EditUserActivity screen = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        screen.findViewById(R.id.li_logout).performClick();
        clickButtonReading(ShadowDialog.getLatestDialog(), screen.getString(R.string.exitTitle));
        AppHarness.runUntil(() -> true);

        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("SANCTUM_TOKEN", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
