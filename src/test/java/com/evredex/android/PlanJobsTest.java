/*
 * Signs in through AppHarness before each test and keeps the main intent, the stub server and the
 * user's phone. Plan state is set on the server for that phone before any screen opens, with
 * endPlan, setGooglePlay, buyPlan or reservePlan. The tests then walk from the settings tab into
 * the plan screens with the BehSiteJobsTest helpers. Results are checked on screen and on the
 * server through the bill count, payment state and plan title.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.MyPlansActivity;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.PlanDurationActivity;
import com.evredex.android.activities.SubmitBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog.CustomDialog;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import stubs.server.StubServer;

/** Plans: L1 to L3 catalogue to checkout, L4 my plans, L5 a promo leading to the plans. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlanJobsTest extends ServerTest {
    private StubServer server;
    private Intent main;
    /**
     * The server keys plan state by this phone, so every server call below passes it.
     */
    private String phone;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = AppHarness.phone();
    }

    /**
     * Waits until the list has laid out more than position children; getChildAt counts laid-out
     * rows, not adapter positions.
     */
    private static View row(RecyclerView list, int position) {
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    @Test
    public void planCardToCheckoutWithACouponOpensThePaymentPageAndStaysUnpaid() {
        // A user on the trial buys a plan.
        MainActivity main = BehSiteJobsTest.settingsTab(this.main, true);
        // The settings entry is found by its "Buy plan" text and must open PlanActivity.
        PlanActivity plans = BehSiteJobsTest.open(main, "Buy plan", PlanActivity.class);
        // The buy button appears only once the catalogue has loaded into the slider.
        assertTrue(AppHarness.runUntil(() -> plans.planSlider.findViewById(R.id.txt_buy) != null));
        String catalogue = AppHarness.screenText(plans);
        // Feature titles must show, with no text starting "plan-feature-"; the whole screen text
        // is the message, so a failure prints it.
        assertTrue(catalogue, catalogue.contains("Stock keeping") && !catalogue.contains("plan-feature-"));
        AppHarness.tap(plans.planSlider.findViewById(R.id.txt_buy));

        PlanDurationActivity durations = BehSiteJobsTest.next(plans, PlanDurationActivity.class);
        // The durations screen is titled with the chosen plan.
        assertEquals("Basic", durations.titleView.getText().toString());
        // Only a discounted duration shows an old price beside its own.
        assertTrue(row(durations.durationList, 1).findViewById(R.id.txt_oldPrice).isShown());
        assertFalse(row(durations.durationList, 0).findViewById(R.id.txt_oldPrice).isShown());
        // The first row has no discount, so checkout starts from its full price.
        AppHarness.tap(row(durations.durationList, 0));

        SubmitBuyActivity checkout = BehSiteJobsTest.next(durations, SubmitBuyActivity.class);
        assertEquals("150000", checkout.finalPriceText.getText().toString());
        // No coupon yet, so no old price shows.
        assertFalse(checkout.finalOldPriceText.isShown());
        checkout.couponInput.setText("NOPE");
        AppHarness.tap(checkout.submitCouponButton);
        assertTrue(AppHarness.runUntil(() -> checkout.errorText.getVisibility() == View.VISIBLE));
        // The server's refusal is shown in errorText.
        assertEquals("The coupon code is not valid.", checkout.errorText.getText().toString());
        checkout.couponInput.setText("WELCOME10");
        AppHarness.tap(checkout.submitCouponButton);
        assertTrue(AppHarness.runUntil(() -> checkout.couponApplied));
        // The valid coupon lowers the price by a tenth: 150000 less 15000 gives 135000.
        assertEquals("135000", checkout.finalPriceText.getText().toString());

        AppHarness.tap(checkout.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null));
        Intent page = shadowOf(checkout).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Submitting opens a web page, not an in-app screen: its address is the server's base URL
        // with "api/" replaced by "pay/".
        assertTrue(page.getDataString(), page.getDataString().startsWith(server.baseUrl().replace("api/", "pay/")));
        assertEquals(1, server.billCount(phone));
        // Opening the page creates exactly one bill and pays nothing, so the plan stays Trial.
        assertFalse(server.anyBillPaid(phone));
        assertEquals("Trial", server.planTitle(phone));

    }

    @Test
    public void theStoreFlagBlocksThePurchaseScreens() {
        server.endPlan(phone);
        server.setGooglePlay(phone);
        MainActivity main = BehSiteJobsTest.settingsTab(this.main, false);
        // Waits until the stored user reflects the Google Play flag before tapping.
        assertTrue(AppHarness.runUntil(() -> new AppPreferences().getUser().getGooglePlay()));
        // A Google Play user: the store answers purchases, so no plan screen opens.
        AppHarness.tap(AppHarness.byWord(main.getSupportFragmentManager().findFragmentByTag("setting").getView(), "Buy plan"));
        // Null means the tap started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class).setup().get();
        // Opened directly, PlanActivity finishes at once for this user.
        assertTrue(plans.isFinishing());
    }

    @Test
    public void aPromoLeadsToThePlans() {
        // With no plan left, the signature option in My shop shows the promo dialog.
        server.endPlan(phone);
        MainActivity main = BehSiteJobsTest.settingsTab(this.main, false);
        MyShopInformationActivity shop = BehSiteJobsTest.open(main, "My shop",
                MyShopInformationActivity.class);
        AppHarness.tap(shop.findViewById(R.id.ll_addSign));
        CustomDialog promo = BehSiteJobsTest.shownDialog(CustomDialog.class);
        assertEquals("Not in your plan", promo.titleText.getText().toString());
        AppHarness.tap(promo.findViewById(R.id.crd_customDialogButton));
        // The promo's button must lead to the plan catalogue.
        BehSiteJobsTest.next(shop, PlanActivity.class);
    }

    @Test
    public void switchingToAReservedPlanIsStored() {
        // Bought by the user earlier: Basic (no signature feature) active, Pro reserved.
        server.buyPlan(phone, 11);
        server.reservePlan(phone, 21);
        MainActivity main = BehSiteJobsTest.settingsTab(this.main, true);
        // Waits until the app has loaded the user's own plans.
        assertTrue(AppHarness.runUntil(AppUtils::hasMyPlans));
        MyShopInformationActivity shop = BehSiteJobsTest.open(main, "My shop",
                MyShopInformationActivity.class);
        AppHarness.tap(shop.findViewById(R.id.ll_addSign));
        // With a plan reserved, the same promo button leads to MyPlansActivity instead of the
        // catalogue.
        AppHarness.tap(BehSiteJobsTest.shownDialog(CustomDialog.class).findViewById(R.id.crd_customDialogButton));
        MyPlansActivity myPlans = BehSiteJobsTest.next(shop, MyPlansActivity.class);
        View first = row(myPlans.plansList, 0);
        assertTrue(AppHarness.screenText(myPlans).contains("Pro"));
        String starts = ((android.widget.TextView) first.findViewById(R.id.txt_planStartDate)).getText().toString();
        // The start date must contain a date in year-month-day digit form.
        assertTrue(starts, starts.matches(".*\\d{4}-\\d{2}-\\d{2}.*"));
        assertTrue(AppHarness.screenText(myPlans).contains("Sales support"));
        // Tapping the reserved plan asks for confirmation before switching.
        AppHarness.tap(first);
        CustomDialog confirm = BehSiteJobsTest.shownDialog(CustomDialog.class);
        AppHarness.tap(confirm.findViewById(R.id.crd_customDialogButton));
        // After confirming, the server's active plan becomes Pro.
        assertTrue(AppHarness.runUntil(() -> "Pro".equals(server.planTitle(phone))));
        // The app starts again from its launcher to load the new plan.
        assertTrue(AppHarness.runUntil(() -> {
            // Each poll removes one started intent, so starts without the flag are skipped until
            // one clears the task.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        }));
    }
}
