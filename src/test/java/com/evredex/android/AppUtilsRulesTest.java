/*
 * Pins the AppUtils rules the job tests rest on, with each test starting from what
 * AppHarness.freshApp sets up. It covers number formatting and parsing with Persian digits, and
 * Jalali and Gregorian conversion both ways. It also covers validators that write their error into
 * an EditText, and plan checks that read rows stored through MyApplication.database and a
 * shared-preferences flag.
 */
package com.evredex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.model.FlagHolder;
import app.model.PlanFeature;
import app.model.SubscriptionInfo;
import app.ui2.AppUtils;

import com.evredex.android.utils.MyApplication;

/** The rules the jobs rest on: numbers, Jalali dates, validators and the stored plan state. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsRulesTest {

    @Before
    public void setUp() {
        AppHarness.freshApp();
    }

    @Test
    public void numbersAreGroupedAndReadInPersianOrLatinDigits() {
        assertEquals("1,234,567", AppUtils.formatPrice(1234567L));
        // The cast picks the boxed overload, so a null price formats as "0" instead of failing.
        assertEquals("0", AppUtils.formatPrice((Long) null));
        // Persian digits become Latin ones and the comma is dropped, so one, comma, two, three,
        // four gives 1234.
        assertEquals("1234", AppUtils.removeSeparators("\u06F1,\u06F2\u06F3\u06F4"));
        assertEquals(1200.5, AppUtils.toDouble("\u06F1,\u06F2\u06F0\u06F0.\u06F5"), 0);
        // The Arabic decimal separator U+066B counts as a decimal point, so Persian 12, separator,
        // 5 is accepted.
        assertTrue(AppUtils.isValidNumber("\u06F1\u06F2\u066B\u06F5"));
        assertFalse(AppUtils.isValidNumber("12a"));
        assertEquals(0, AppUtils.toDouble("abc"), 0);
    }

    @Test
    public void jalaliDatesConvertBothWays() {
        assertArrayEquals(new int[]{1400, 1, 1}, AppUtils.toJalali(2021, 3, 21));
        // The second pair is day 30 of the last Jalali month, a day that month has only in a leap
        // year, so a slip at the year's end shows here.
        assertArrayEquals(new int[]{1403, 12, 30}, AppUtils.toJalali(2025, 3, 20));
        assertArrayEquals(new int[]{1991, 6, 3}, AppUtils.toGregorian(1370, 3, 13));
        assertArrayEquals(new int[]{2024, 2, 29}, AppUtils.toGregorian(1402, 12, 10));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(1990, 0, 1);
        // Round trip over 20000 consecutive days, about 55 years, catching any day that converts
        // to Jalali and back to a different date.
        for (int i = 0; i < 20000; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int[] gregorian = {day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH)};
            int[] jalali = AppUtils.toJalali(gregorian[0], gregorian[1], gregorian[2]);
            assertArrayEquals(gregorian, AppUtils.toGregorian(jalali[0], jalali[1], jalali[2]));
        }
    }

    @Test
    public void phoneAndPostalCodeValidators() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        EditText field = new EditText(activity);
        field.setText("+98 912 345 6789");
        assertTrue(AppUtils.validatePhone(field, "bad phone", activity));
        // Ten Persian digits 9123456789 become Latin digits and gain a leading 0, giving
        // 09123456789.
        assertEquals("09123456789", AppUtils.normalizePhone("\u06F9\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9"));
        field.setText("0812345678");
        // A ten-digit number starting 08 is refused, and the message passed in becomes the field's
        // error.
        assertFalse(AppUtils.validatePhone(field, "bad phone", activity));
        assertEquals("bad phone", field.getError().toString());
        assertNull(AppUtils.normalizeDigits("12345"));

        field.setText("\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9\u06F0");
        assertTrue(AppUtils.validatePostalCode(field, activity));
        field.setText("12345");
        assertFalse(AppUtils.validatePostalCode(field, activity));
        assertNotNull(field.getError());
    }

    @Test
    public void planStateIsReadFromTheStoredPlanTables() {
        assertFalse(AppUtils.hasPlan());
        assertFalse(AppUtils.hasActivePlan());
        assertFalse(AppUtils.canManageBehSite());

        SubscriptionInfo plan = new SubscriptionInfo();
        // A plan row with 0 days left still makes hasPlan true.
        plan.setRemainingDaysCount(0);
        MyApplication.database.getUserPlanInvoiceDao().insert(plan);
        assertTrue(AppUtils.hasPlan());
        assertFalse("a plan with no days left is not active", AppUtils.hasActivePlan());

        MyApplication.database.getUserPlanInvoiceDao().clear();
        plan.setRemainingDaysCount(12);
        MyApplication.database.getUserPlanInvoiceDao().insert(plan);
        assertTrue(AppUtils.isPlanActive());
        assertFalse("BehSite needs its feature too", AppUtils.canManageBehSite());
        PlanFeature feature = new PlanFeature();
        // This is the feature type the BehSite check looks for among the active features; an
        // active plan alone leaves the check false.
        feature.type = "plan-feature-beh-site";
        MyApplication.database.getUserActiveFeatureDao().insert(Collections.singletonList(feature));
        assertTrue(AppUtils.canManageBehSite());

        assertTrue(AppUtils.isNotReserved());
        MyApplication.database.getPlanReservationStatusDao().insert(new FlagHolder(true));
        assertFalse(AppUtils.isNotReserved());
        assertTrue(AppUtils.isPlanManageable());
    }

    @Test
    public void storeFlagFollowsTheStoredUser() {
        // Both checks must be false before the USER_DATA preference is written and true after it.
        assertFalse(androidx.fragment.app.r0_2.g());
        assertFalse(AppUtils.shouldHidePlanFeatures());
        // commit() writes synchronously, so the checks below already see the new value.
        MyApplication.appContext.getSharedPreferences("USER_DATA", 0).edit().putBoolean("IS_FROM_GOOGLE_PLAY", true).commit();
        assertTrue(androidx.fragment.app.r0_2.g());
        assertTrue(AppUtils.shouldHidePlanFeatures());
    }
}
