/*
 * Works through the shop website sections reached from the BehSite hub: shipping methods, the
 * shop's about text, the invoice payment deadline, site questions and categories. Each test starts
 * at the hub opened in openHub and moves through child screens the way the system would. started
 * builds the screen a parent launched, and finished waits for the child to close and hands its
 * result back to the parent. Changes are checked on the parent's lists and, where an API call
 * exists, directly on the server through ShortTimeoutApiProvider. drag reorders rows by sending
 * raw touch events.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.AddBehSiteFaqActivity;
import com.evredex.android.activities.AddShopPostMethodActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.BehSiteCategoryActivity;
import com.evredex.android.activities.BehSiteFaqSettingActivity;
import com.evredex.android.activities.ChangeBehSiteCategoriesSortActivity;
import com.evredex.android.activities.ChangeSortBehSiteFaqActivity;
import com.evredex.android.activities.EditShopPostMethodActivity;
import com.evredex.android.activities.InvoicePaymentTimeLimitActivity;
import com.evredex.android.activities.ShippingMethodsActivity;
import com.evredex.android.activities.ShopAboutUsActivity;
import com.evredex.android.activities.UpdateShopAboutUsActivity;
import com.evredex.android.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model2.ShippingMethod;
import app.dialog.DeleteDialog;
import app.invoice.sheets.ProductCategoryDialog;
import app.webservice.ShortTimeoutApiProvider;

/** BehSite sections B4 to B8, each opened from the BehSite hub of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SiteSectionsJobsTest extends ServerTest {
    /**
     * Hub screen each test starts from; it is set in openHub and is the parent of the first child
     * screen.
     */
    private BehSiteAndBehLinkSettingActivity hub;

    @Before
    public void openHub() throws Exception {
        Intent main = AppHarness.signIn();
        MainActivity activity = BehSiteJobsTest.settingsTab(main, true);
        hub = BehSiteJobsTest.open(activity, "BehLink and BehSite", BehSiteAndBehLinkSettingActivity.class);
        // The hub counts as ready only once its site data has arrived.
        assertTrue(AppHarness.runUntil(() -> hub.behSiteData != null));
    }

    /** The screen the parent started (for a result or not), set up. */
    static <T extends Activity> T started(Activity parent, Class<T> screen) {
        // Takes a start-for-result when one is queued, otherwise a plain start; either way the
        // intent is removed from the queue.
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult() != null
                ? shadowOf(parent).getNextStartedActivityForResult().intent
                : shadowOf(parent).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the child to finish and hands its result to the parent, as the system does. */
    static void finished(Activity parent, Activity child) {
        assertTrue(AppHarness.runUntil(child::isFinishing));
        // Passes the child's own intent as the request, so the parent matches the result to what
        // it started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    static View row(RecyclerView list, int position) {
        // Waits until enough rows are laid out; position counts from 0, so position 0 needs one
        // child.
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    /** Long-presses row from and drags it past row to, as a finger does on a reorder screen. */
    static void drag(RecyclerView list, int from, int to) {
        // Only waits until both rows exist; the returned view is not used.
        row(list, Math.max(from, to));
        View a = list.getChildAt(from);
        View b = list.getChildAt(to);
        // Starts at the centre of row from and ends at the same offset within row to, pushed 5
        // pixels further in the drag direction; for rows 100 high at tops 0 and 100, y is 50 and
        // end is 155.
        float x = a.getLeft() + a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        float end = y + (b.getTop() - a.getTop()) + (to > from ? 5 : -5);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the press for one second of loop time so it counts as a long press, which starts
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // The moves and the release come without a pause: held past the list's edge, the drag
        // would keep scrolling it.
        for (float at : new float[]{(y + end) / 2, end}) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // Idles so the drop and the reorder it triggers run before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the shipping methods straight from the server, not from any screen.
     */
    private static List<ShippingMethod> shippingMethods() throws Exception {
        return ShortTimeoutApiProvider.getApi().getShippingMethodGroup().execute().body().getResult().shippingMethods;
    }

    @Test
    public void shippingMethodAddedEditedAndDeleted() throws Exception {
        AppHarness.tap(hub.shippingSettingsLayout);
        ShippingMethodsActivity list = started(hub, ShippingMethodsActivity.class);
        // The list starts empty, shown by its empty layout.
        assertTrue(AppHarness.runUntil(() -> list.emptyLayout.getVisibility() == View.VISIBLE));
        AppHarness.tap(list.addItemFrame);
        AddShopPostMethodActivity add = started(list, AddShopPostMethodActivity.class);
        add.titleEditText.setText("Post");
        add.price.setText("20000");
        AppHarness.tap(add.findViewById(R.id.frm_submit));
        // A method without any destination city is refused with a toast.
        assertEquals(add.getString(R.string.pleaseChooseDestenationCitiesError), ShadowToast.getTextOfLatestToast());
        // Choosing the first destination row makes the form valid.
        AppHarness.tap(row(add.destinationRecycler, 0));
        AppHarness.tap(add.findViewById(R.id.frm_submit));
        finished(list, add);
        assertEquals("Post", shippingMethods().get(0).getTitle());

        AppHarness.tap(row(list.methodsList, 0));
        EditShopPostMethodActivity edit = started(list, EditShopPostMethodActivity.class);
        // Waits for the loaded method before changing its title.
        assertTrue(AppHarness.runUntil(() -> edit.isDataLoaded));
        edit.titleEditText.setText("Express post");
        AppHarness.tap(edit.findViewById(R.id.frm_submit));
        finished(list, edit);
        assertEquals("Express post", shippingMethods().get(0).getTitle());

        // Waits until the list itself shows the edited title before tapping its row again.
        assertTrue(AppHarness.runUntil(() -> list.shippingMethods.size() == 1
                && "Express post".equals(list.shippingMethods.get(0).getTitle())));
        AppHarness.tap(row(list.methodsList, 0));
        EditShopPostMethodActivity delete = started(list, EditShopPostMethodActivity.class);
        assertTrue(AppHarness.runUntil(() -> delete.isDataLoaded));
        AppHarness.tap(delete.deleteMethodLayout);
        // Deletion has to be confirmed in the delete dialog.
        AppHarness.tap(BehSiteJobsTest.shownDialog(DeleteDialog.class).positiveButton);
        finished(list, delete);
        assertTrue(shippingMethods().isEmpty());
    }

    @Test
    public void aboutUsSaved() throws Exception {
        AppHarness.tap(hub.aboutUsSettingLayout);
        ShopAboutUsActivity about = started(hub, ShopAboutUsActivity.class);
        assertTrue(AppHarness.runUntil(() -> about.emptyLayout.getVisibility() == View.VISIBLE));
        AppHarness.tap(about.writeButton);
        UpdateShopAboutUsActivity update = started(about, UpdateShopAboutUsActivity.class);
        update.aboutUsEdit.setText("Handmade bags since 2010.");
        AppHarness.tap(update.findViewById(R.id.frm_submit));
        finished(about, update);
        // Saving the text also finishes the about screen, so the hub opens it again to show the
        // saved text.
        assertTrue(about.isFinishing());
        AppHarness.tap(hub.aboutUsSettingLayout);
        ShopAboutUsActivity again = started(hub, ShopAboutUsActivity.class);
        assertTrue(AppHarness.runUntil(() -> again.aboutText.getText().toString().equals("Handmade bags since 2010.")));
    }

    @Test
    public void paymentDeadlineSavedButNeverZero() throws Exception {
        AppHarness.tap(hub.invoicePaymentTimeLayout);
        InvoicePaymentTimeLimitActivity deadline = started(hub, InvoicePaymentTimeLimitActivity.class);
        // Waits for the current deadline to load before the sheet is opened.
        assertTrue(AppHarness.runUntil(() -> deadline.expireDateText.getText().length() > 0));
        AppHarness.tap(deadline.findViewById(R.id.li_expire_date));
        app.invoice.sheets.PaymentDeadlineSheet sheet = (app.invoice.sheets.PaymentDeadlineSheet) waitForSheet(deadline);
        // Zero days and zero hours are refused with a toast, and the deadline screen stays open.
        sheet.dayPicker.setValue(0);
        sheet.hourPicker.setValue(0);
        AppHarness.tap(sheet.getView().findViewById(R.id.frm_submit));
        assertEquals(deadline.getString(R.string.pleaseChoosingPaymentDeadLine), ShadowToast.getTextOfLatestToast());
        sheet.dayPicker.setValue(3);
        sheet.hourPicker.setValue(5);
        AppHarness.tap(sheet.getView().findViewById(R.id.frm_submit));
        finished(hub, deadline);
        // The hub label is expected to begin with "(3 " for a deadline of three days.
        assertTrue(AppHarness.runUntil(() -> hub.invoicePaymentLimitText.getText().toString().startsWith("(3 ")));
        api.model.PaymentDeadline stored = ShortTimeoutApiProvider.getApi().getPaymentDeadLine().execute().body().getResult();
        assertEquals(3, stored.getPaymentDeadlineDay());
        assertEquals(5, stored.getPaymentDeadlineHour());
    }

    /**
     * Waits for the deadline sheet to have a view, then returns the first one found.
     */
    private static androidx.fragment.app.Fragment waitForSheet(androidx.fragment.app.FragmentActivity activity) {
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.invoice.sheets.PaymentDeadlineSheet && f.getView() != null)));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.invoice.sheets.PaymentDeadlineSheet).findFirst().get();
    }

    @Test
    public void siteFaqAddedReorderedEditedAndDeleted() throws Exception {
        AppHarness.tap(hub.faqSettingLayout);
        BehSiteFaqSettingActivity faqs = started(hub, BehSiteFaqSettingActivity.class);
        assertTrue(AppHarness.runUntil(() -> faqs.emptyLayout.getVisibility() == View.VISIBLE));
        // Adds two questions with the same answer, each through its own add screen and result.
        for (String question : new String[]{"Do you ship abroad?", "Can I return an item?"}) {
            AppHarness.tap(faqs.addNewItemFrame);
            AddBehSiteFaqActivity add = started(faqs, AddBehSiteFaqActivity.class);
            add.questionEdit.setText(question);
            add.answerEdit.setText("Yes.");
            AppHarness.tap(add.findViewById(R.id.frm_submit));
            finished(faqs, add);
        }
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 2));

        AppHarness.tap(faqs.changeSortFrame);
        ChangeSortBehSiteFaqActivity sort = started(faqs, ChangeSortBehSiteFaqActivity.class);
        assertTrue(AppHarness.runUntil(() -> sort.faqs.size() == 2));
        // Dragging the first row below the second swaps them in the sort screen's list before
        // anything is saved.
        drag(sort.recyclerView, 0, 1);
        assertEquals("Can I return an item?", sort.faqs.get(0).getQuestion());
        AppHarness.tap(sort.findViewById(R.id.frm_submit));
        finished(faqs, sort);
        assertTrue(AppHarness.runUntil(() -> "Can I return an item?".equals(faqs.faqs.get(0).getQuestion())));

        // After the swap, index 1 holds the question that was added first.
        AppHarness.tap(row(faqs.itemsRecycler, 1));
        AddBehSiteFaqActivity edit = started(faqs, AddBehSiteFaqActivity.class);
        edit.answerEdit.setText("Yes, to most countries.");
        AppHarness.tap(edit.findViewById(R.id.frm_submit));
        finished(faqs, edit);
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 2
                && "Yes, to most countries.".equals(faqs.faqs.get(1).getAnswer())));

        // Tapping a row opens the add screen again for that question; its delete option is used
        // here.
        AppHarness.tap(row(faqs.itemsRecycler, 0));
        AddBehSiteFaqActivity delete = started(faqs, AddBehSiteFaqActivity.class);
        AppHarness.tap(delete.deleteFaqLayout);
        AppHarness.tap(BehSiteJobsTest.shownDialog(DeleteDialog.class).positiveButton);
        finished(faqs, delete);
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 1));
    }

    @Test
    public void categoriesReordered() {
        AppHarness.tap(hub.categorySettingLayout);
        BehSiteCategoryActivity categories = started(hub, BehSiteCategoryActivity.class);
        assertTrue(AppHarness.runUntil(() -> categories.emptyLayout.getVisibility() == View.VISIBLE));
        for (String title : new String[]{"Bags", "Shoes"}) {
            AppHarness.tap(categories.addNewItemFrame);
            // The category dialog is a fragment on the same screen, so no activity result passes
            // back.
            assertTrue(AppHarness.runUntil(() -> categories.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof ProductCategoryDialog && f.getView() != null)));
            ProductCategoryDialog dialog = (ProductCategoryDialog) categories.getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof ProductCategoryDialog).findFirst().get();
            dialog.titleEdit.setText(title);
            AppHarness.tap(dialog.submitText);
            // Expected count after this title: 1 after the first, 2 after the second; the wait
            // also needs the dialog to be gone.
            int count = title.equals("Bags") ? 1 : 2;
            assertTrue(AppHarness.runUntil(() -> categories.categories.size() == count
                    && categories.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof ProductCategoryDialog)));
        }

        AppHarness.tap(categories.changeSortFrame);
        ChangeBehSiteCategoriesSortActivity sort = started(categories, ChangeBehSiteCategoriesSortActivity.class);
        assertTrue(AppHarness.runUntil(() -> sort.categories.size() == 2));
        // Moves the first category below the second, so the second one added should lead.
        drag(sort.recyclerView, 0, 1);
        assertEquals("Shoes", sort.categories.get(0).title);
        AppHarness.tap(sort.findViewById(R.id.frm_submit));
        finished(categories, sort);
        // The category screen shows the new order once the sort result has been handed back.
        assertTrue(AppHarness.runUntil(() -> "Shoes".equals(categories.categories.get(0).title)));
    }
}
