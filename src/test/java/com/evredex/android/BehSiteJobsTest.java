/*
 * Drives the BehSite screens against the stub server as a signed-in user. It covers the
 * introduction shown when no plan is active, and the settings hub where a subdomain is requested,
 * cancelled and approved by the server, and where the site is switched on and off. Static helpers
 * open the main screen on its settings tab, click a row, build the activity a screen started, and
 * wait for a dialog. Another helper hands a child's result back to its parent by hand, because
 * each activity is built on its own. Server replies arrive asynchronously, so every check waits
 * through AppHarness.runUntil for the state it expects.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.BehSiteDomainActivity;
import com.evredex.android.activities.BehSiteIntroductionActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.PlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CustomDialog;
import app.ui2.AppUtils;
import dialogs.ConfirmDialog;
import stubs.server.StubServer;

/** BehSite jobs B1 to B3 from the settings tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BehSiteJobsTest extends ServerTest {
    private StubServer server;
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        // Signing in yields the intent each test starts the main screen with; the server and phone
        // are read after it.
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = AppHarness.phone();
    }

    /** The main screen on the settings tab, once its settings load has stored the plan. */
    static MainActivity settingsTab(Intent main, boolean planActive) {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before the item is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.setting);
        assertTrue(AppHarness.runUntil(() -> {
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("setting");
            // The plan flag is part of the wait: the tab's settings load stores the plan, and
            // later screens read that stored state.
            return tab != null && tab.isVisible() && AppUtils.hasActivePlan() == planActive;
        }));
        return activity;
    }

    /** Clicks a view of the settings tab and returns the screen it started, set up. */
    static <T extends Activity> T open(MainActivity activity, String row, Class<T> screen) {
        AppHarness.tap(AppHarness.byWord(activity.getSupportFragmentManager().findFragmentByTag("setting").getView(), row));
        return next(activity, screen);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // and built once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static <T extends Dialog> T shownDialog(Class<T> type) {
        // Dialogs show after server replies, so the latest dialog is polled until it has the asked
        // type and is showing.
        assertTrue(AppHarness.runUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAPlanTheIntroductionLeadsToThePlans() {
        // The plan is ended before the main screen loads, so the stored plan is inactive when the
        // tab is opened.
        server.endPlan(phone);
        MainActivity activity = settingsTab(main, false);
        BehSiteIntroductionActivity intro = open(activity, "BehLink and BehSite",
                BehSiteIntroductionActivity.class);
        assertTrue(AppHarness.runUntil(() -> intro.questionText.getText().toString().equals("What is BehSite?")));
        assertEquals("See plans", intro.buyPlanButton.getText().toString());
        AppHarness.tap(intro.buyPlanButton);
        next(intro, PlanActivity.class);
    }

    @Test
    public void hubShowsTheStatusAndTheSwitchNeedsAPlan() {
        // Opened as the product screen's BehLink prompt opens it, for a user whose plan ran out.
        server.endPlan(phone);
        settingsTab(main, false);
        BehSiteAndBehLinkSettingActivity hub = Robolectric.buildActivity(BehSiteAndBehLinkSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BehSiteAndBehLinkSettingActivity.class)).setup().get();
        assertTrue(AppHarness.runUntil(() -> hub.behSiteData != null));
        assertEquals(hub.getString(R.string.notCompleted), hub.generalSettingText.getText().toString());
        AppHarness.tap(hub.behSiteSwitchHolder.enableCheckBox);
        CustomDialog promo = shownDialog(CustomDialog.class);
        assertEquals("Not in your plan", promo.titleText.getText().toString());
        // With no active plan, the enable box shows the promotion dialog and stays unchecked.
        assertFalse(hub.behSiteSwitchHolder.enableCheckBox.isChecked());
    }

    /** The child screen's result handed back to the screen that launched it, as the system does. */
    static void returnResult(Activity parent, Activity child) {
        // Takes the intent the parent started for a result if one is queued; otherwise the child's
        // own intent is paired with its result.
        Intent started = shadowOf(parent).peekNextStartedActivityForResult() != null
                ? shadowOf(parent).getNextStartedActivityForResult().intent : child.getIntent();
        // receiveResult delivers the child's result code and data to the parent as the answer to
        // that request.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private BehSiteAndBehLinkSettingActivity hub() {
        MainActivity activity = settingsTab(main, true);
        BehSiteAndBehLinkSettingActivity hub = open(activity, "BehLink and BehSite",
                BehSiteAndBehLinkSettingActivity.class);
        assertTrue(AppHarness.runUntil(() -> hub.behSiteData != null));
        return hub;
    }

    /** From the hub: the subdomain screen, the address typed and sent; back on the hub, reloaded. */
    private void requestSubdomain(BehSiteAndBehLinkSettingActivity hub, String address) {
        AppHarness.tap(hub.generalSettingLayout);
        // Peeking leaves the request queued, so returnResult can take it off after the form
        // finishes.
        Intent started = shadowOf(hub).peekNextStartedActivityForResult().intent;
        BehSiteDomainActivity domain = Robolectric.buildActivity(BehSiteDomainActivity.class, started).setup().get();
        // Waits for the domain screen's load before typing.
        assertTrue(AppHarness.runUntil(() -> domain.behSiteUrlValue != null));
        domain.domainInput.setText(address);
        AppHarness.tap(domain.submitButton);
        assertTrue(AppHarness.runUntil(domain::isFinishing));
        returnResult(hub, domain);
    }

    @Test
    public void subdomainRequestIsCheckedSentAndShownPending() {
        BehSiteAndBehLinkSettingActivity hub = hub();
        assertEquals("What is BehSite?", hub.tooltipFaqView.faqTitle.getText().toString());
        AppHarness.tap(hub.generalSettingLayout);
        BehSiteDomainActivity domain = Robolectric.buildActivity(BehSiteDomainActivity.class,
                shadowOf(hub).peekNextStartedActivityForResult().intent).setup().get();
        // Before any request, the stored address state is "not_set".
        assertTrue(AppHarness.runUntil(() -> "not_set".equals(domain.behSiteUrlValue)));
        domain.domainInput.setText("abc");
        AppHarness.tap(domain.submitButton);
        // Three characters fall under the minimum, so the minimum-length error is shown.
        assertEquals(domain.getString(R.string.minDomainCharCountToastError), domain.errorText.getText().toString());
        domain.domainInput.setText("myshop");
        AppHarness.tap(domain.submitButton);
        assertTrue(AppHarness.runUntil(domain::isFinishing));
        returnResult(hub, domain);
        // The handed-back result must lead the hub to its pending layout.
        assertTrue(AppHarness.runUntil(() -> hub.pendingStatusLayout.getVisibility() == View.VISIBLE));

        AppHarness.tap(hub.generalSettingLayout);
        // The second request is taken off the queue, since no result is handed back for it.
        BehSiteDomainActivity again = Robolectric.buildActivity(BehSiteDomainActivity.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(AppHarness.runUntil(() -> "pending".equals(again.behSiteUrlValue)));
        // The pending screen shows the requested name behind an https scheme.
        assertEquals("https://myshop", again.pendingUrlText.getText().toString());
    }

    @Test
    public void pendingCancelledThenApprovedAndTheSiteEnabledAndDisabled() throws Exception {
        BehSiteAndBehLinkSettingActivity hub = hub();
        requestSubdomain(hub, "firstshop");
        assertTrue(AppHarness.runUntil(() -> hub.pendingStatusLayout.getVisibility() == View.VISIBLE));
        AppHarness.tap(hub.cancelPendingLayout);
        // The confirm dialog's positive button is what sends the cancellation.
        AppHarness.tap(shownDialog(ConfirmDialog.class).findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(() -> hub.pendingStatusLayout.getVisibility() == View.GONE
                && hub.behSiteStatusLayout.getVisibility() == View.VISIBLE));

        requestSubdomain(hub, "secondshop");
        assertTrue(AppHarness.runUntil(() -> hub.pendingStatusLayout.getVisibility() == View.VISIBLE));
        // Approval happens on the server only; the approved state shows on a hub opened afresh
        // through hub().
        server.approveSubDomain(phone);
        // Back on the hub later: the address is approved.
        BehSiteAndBehLinkSettingActivity site = hub();
        assertTrue(site.basicInfoCompleted);
        assertEquals(site.getString(R.string.completed), site.generalSettingText.getText().toString());

        // No shipping method yet: enabling is refused with the warning.
        AppHarness.tap(site.behSiteSwitchHolder.enableCheckBox);
        CustomDialog warning = shownDialog(CustomDialog.class);
        assertEquals(site.getString(R.string.notSetSettingForActivateBehSite), warning.descriptionText.getText().toString());
        // Closes the warning with its own button.
        AppHarness.tap(warning.findViewById(R.id.crd_customDialogButton));

        // The shop's information and a shipping method, as their own screens store them.
        app.webservice.ShortTimeoutApiProvider.getApi().updateShopSetting("My shop", phone, "", "", "", "", "", 0,
                null, null, null, new java.util.ArrayList<>()).execute();
        // Like the shop update before it, execute() waits for the reply, so the server holds both
        // the shop data and the shipping method before the next hub loads.
        app.webservice.ShortTimeoutApiProvider.getApi().addShippingMethod("Post", "", 20000, 1, 1, 0,
                new java.util.ArrayList<>()).execute();
        BehSiteAndBehLinkSettingActivity ready = hub();
        assertTrue(ready.statusCompleted);

        AppHarness.tap(ready.behSiteSwitchHolder.enableCheckBox);
        AppHarness.tap(shownDialog(ConfirmDialog.class).findViewById(R.id.txt_positiveButton));
        // Enabling needs confirmation; after it, the domain frame shows the approved subdomain
        // under the stub's shop host.
        assertTrue(AppHarness.runUntil(() -> ready.behSiteDomainFrame.getVisibility() == View.VISIBLE));
        assertEquals("https://secondshop.shop.example", ready.behSiteDomainText.getText().toString());
        AppHarness.tap(ready.behSiteDomainFrame);
        // Tapping the frame starts a view of the site address itself.
        assertEquals("https://secondshop.shop.example", shadowOf(ready).getNextStartedActivity().getDataString());

        AppHarness.tap(ready.behSiteSwitchHolder.disableCheckBox);
        AppHarness.tap(shownDialog(ConfirmDialog.class).findViewById(R.id.txt_positiveButton));
        // Disabling, once confirmed, hides the domain frame and leaves the enable box unchecked.
        assertTrue(AppHarness.runUntil(() -> ready.behSiteDomainFrame.getVisibility() == View.GONE));
        assertFalse(ready.behSiteSwitchHolder.enableCheckBox.isChecked());
    }
}
