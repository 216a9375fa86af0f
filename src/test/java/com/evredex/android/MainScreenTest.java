/*
 * Starts each test from the intent AppHarness.signIn returns for a signed-in user, builds
 * MainActivity with it and works the main screen. Fragments are found by tag or type in the
 * support fragment manager and count only while visible. Tests cover switching the bottom tabs,
 * the update dialog and changes sheet that the server's maintenance payload brings up, and the
 * exit dialog that back opens on the invoices tab.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.invoice.sheets.ExitDialog;
import app.invoice.sheets.ShareAppSheet;
import stubs.server.StubServer;
import upgrade.UpgradeDialog;

/** M1 tabs, M3 status popup, M2 exit dialog: the main screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest extends ServerTest {
    private StubServer server;
    /**
     * The same intent is reused; each test builds its own MainActivity from it.
     */
    private Intent main;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        // Guards every test: the sign-in must have led to MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null both when no fragment has the tag and when it is attached but hidden, so a tab left
        // behind after switching does not count.
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    @Test
    public void startsOnInvoicesAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView navigation = activity.bottomNavigation;
        assertEquals(R.id.factors, navigation.getSelectedItemId());
        assertTrue(shown(activity, "invoices") != null);

        // items and tags are paired by index, so R.id.accounting must show "accounting"; the last
        // pair returns to invoices to check that a tab that was left shows again.
        int[] items = {R.id.customers, R.id.accounting, R.id.productManager, R.id.setting, R.id.factors};
        String[] tags = {"customers", "accounting", "productManager", "setting", "invoices"};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            String tag = tags[i];
            // The tag is the assertion message, so a failure names the tab that did not appear.
            assertTrue(tag, AppHarness.runUntil(() -> shown(activity, tag) != null));
        }
    }

    @Test
    public void statusPopupShowsTheUpdateDialog() {
        JsonObject update = new JsonObject();
        update.addProperty("title", "A new version");
        update.addProperty("description", "Faster invoices.");
        update.addProperty("url", "https://example.com/app.apk");
        update.addProperty("is_forced", false);
        update.addProperty("btn_text", "Update");
        update.addProperty("btn_color", "#2196F3");
        update.addProperty("btn_text_color", "#FFFFFF");
        update.addProperty("changes_btn_text", "What's new");
        update.addProperty("changes_btn_color", "#2196F3");
        JsonObject maintenance = new JsonObject();
        maintenance.add("update", update);
        // The update is set before MainActivity is built, so it is already in place when the
        // screen starts.
        server.setMaintenance(maintenance);

        // The controller is kept rather than the activity because recreate() replaces the
        // activity; screen.get() then returns the new one.
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class, main).setup();
        // Both checks are needed: the latest dialog must be an UpgradeDialog and still be showing.
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version", dialog.titleText.getText().toString());
        assertEquals("Update", dialog.actionButton.getText().toString());

        // The changes sheet, recreated with its screen (a rotation), can still be tapped.
        AppHarness.tap(dialog.findViewById(R.id.txt_upgradeDialogChangesButton));
        // Recreating the activity after the sheet opens mimics a rotation, and the sheet must be
        // restored in the new activity.
        screen.recreate();
        assertTrue(AppHarness.runUntil(() -> changes(screen.get()) != null));
        // The lookup uses screen.get() again because the instance from before recreate() is
        // destroyed.
        AppHarness.tap(changes(screen.get()).getView().findViewById(R.id.crd_upgradeDialogButton));
    }

    private static Fragment changes(MainActivity activity) {
        // Returns the first visible UpgradeChangesSheet, or null.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof upgrade.UpgradeChangesSheet && f.isVisible()).findFirst().orElse(null);
    }

    @Test
    public void backOnInvoicesOpensTheExitDialogAndItsShareSheet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Back is sent straight to the activity while the invoices tab is selected.
        activity.onBackPressed();
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ExitDialog && f.isVisible())));
        // The wait above found a visible ExitDialog, so the Optional is present here.
        ExitDialog exit = (ExitDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitDialog).findFirst().get();
        // The share entry is found by its text in the dialog window's decor view, not by id.
        AppHarness.tap(AppHarness.byWord(exit.getDialog().getWindow().getDecorView(), "Share the app"));
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareAppSheet && f.isVisible())));
    }
}
