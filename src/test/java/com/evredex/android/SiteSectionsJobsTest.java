package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.AddBehSiteFaqActivity;
import com.evredex.android.activities.AddShopPostMethodActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.BehSiteFaqSettingActivity;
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

import java.util.ArrayList;
import java.util.List;

import app.model2.ShippingMethod;
import app.dialog.DeleteDialog;
import app.webservice.ShortTimeoutApiProvider;

/** BehSite sections B4 to B8, each opened from the BehSite hub of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SiteSectionsJobsTest {
    private BehSiteAndBehLinkSettingActivity hub;

    @Before
    public void openHub() throws Exception {
        Intent main = AppHarness.signIn();
        MainActivity activity = BehSiteJobsTest.settingsTab(main, true);
        hub = BehSiteJobsTest.open(activity, R.id.frm_behsite_behlink_setting, BehSiteAndBehLinkSettingActivity.class);
        assertTrue(AppHarness.runUntil(() -> hub.behSiteData != null));
    }

    /** The screen the parent started (for a result or not), set up. */
    static <T extends Activity> T started(Activity parent, Class<T> screen) {
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult() != null
                ? shadowOf(parent).getNextStartedActivityForResult().intent
                : shadowOf(parent).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the child to finish and hands its result to the parent, as the system does. */
    static void finished(Activity parent, Activity child) {
        assertTrue(AppHarness.runUntil(child::isFinishing));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    static View row(RecyclerView list, int position) {
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    private static List<ShippingMethod> shippingMethods() throws Exception {
        return ShortTimeoutApiProvider.getApi().getShippingMethodGroup().execute().body().getResult().shippingMethods;
    }

    @Test
    public void shippingMethodAddedEditedAndDeleted() throws Exception {
        hub.shippingSettingsLayout.performClick();
        ShippingMethodsActivity list = started(hub, ShippingMethodsActivity.class);
        assertTrue(AppHarness.runUntil(() -> list.emptyLayout.getVisibility() == View.VISIBLE));
        list.addItemFrame.performClick();
        AddShopPostMethodActivity add = started(list, AddShopPostMethodActivity.class);
        add.titleEditText.setText("Post");
        add.price.setText("20000");
        add.findViewById(R.id.frm_submit).performClick();
        assertEquals(add.getString(R.string.pleaseChooseDestenationCitiesError), ShadowToast.getTextOfLatestToast());
        row(add.destinationRecycler, 0).performClick();
        add.findViewById(R.id.frm_submit).performClick();
        finished(list, add);
        assertEquals("Post", shippingMethods().get(0).getTitle());

        row(list.methodsList, 0).performClick();
        EditShopPostMethodActivity edit = started(list, EditShopPostMethodActivity.class);
        assertTrue(AppHarness.runUntil(() -> edit.isDataLoaded));
        edit.titleEditText.setText("Express post");
        edit.findViewById(R.id.frm_submit).performClick();
        finished(list, edit);
        assertEquals("Express post", shippingMethods().get(0).getTitle());

        assertTrue(AppHarness.runUntil(() -> list.shippingMethods.size() == 1
                && "Express post".equals(list.shippingMethods.get(0).getTitle())));
        row(list.methodsList, 0).performClick();
        EditShopPostMethodActivity delete = started(list, EditShopPostMethodActivity.class);
        assertTrue(AppHarness.runUntil(() -> delete.isDataLoaded));
        delete.deleteMethodLayout.performClick();
        BehSiteJobsTest.shownDialog(DeleteDialog.class).positiveButton.performClick();
        finished(list, delete);
        assertTrue(shippingMethods().isEmpty());
    }

    @Test
    public void aboutUsSaved() throws Exception {
        hub.aboutUsSettingLayout.performClick();
        ShopAboutUsActivity about = started(hub, ShopAboutUsActivity.class);
        assertTrue(AppHarness.runUntil(() -> about.emptyLayout.getVisibility() == View.VISIBLE));
        about.writeButton.performClick();
        UpdateShopAboutUsActivity update = started(about, UpdateShopAboutUsActivity.class);
        update.aboutUsEdit.setText("Handmade bags since 2010.");
        update.findViewById(R.id.frm_submit).performClick();
        finished(about, update);
        assertTrue(about.isFinishing());
        hub.aboutUsSettingLayout.performClick();
        ShopAboutUsActivity again = started(hub, ShopAboutUsActivity.class);
        assertTrue(AppHarness.runUntil(() -> again.aboutText.getText().toString().equals("Handmade bags since 2010.")));
    }

    @Test
    public void paymentDeadlineSaved() throws Exception {
        hub.invoicePaymentTimeLayout.performClick();
        InvoicePaymentTimeLimitActivity deadline = started(hub, InvoicePaymentTimeLimitActivity.class);
        assertTrue(AppHarness.runUntil(() -> deadline.expireDateText.getText().length() > 0));
        deadline.findViewById(R.id.li_expire_date).performClick();
        app.invoice.sheets.PaymentDeadlineSheet sheet = (app.invoice.sheets.PaymentDeadlineSheet) waitForSheet(deadline);
        sheet.dayPicker.setValue(3);
        sheet.hourPicker.setValue(5);
        sheet.getView().findViewById(R.id.frm_submit).performClick();
        finished(hub, deadline);
        assertTrue(AppHarness.runUntil(() -> hub.invoicePaymentLimitText.getText().toString().startsWith("(3 ")));
        api.model.PaymentDeadline stored = ShortTimeoutApiProvider.getApi().getPaymentDeadLine().execute().body().getResult();
        assertEquals(3, stored.getPaymentDeadlineDay());
        assertEquals(5, stored.getPaymentDeadlineHour());
    }

    private static androidx.fragment.app.Fragment waitForSheet(androidx.fragment.app.FragmentActivity activity) {
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.invoice.sheets.PaymentDeadlineSheet && f.getView() != null)));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.invoice.sheets.PaymentDeadlineSheet).findFirst().get();
    }

    @Test
    public void siteFaqAddedEditedAndDeleted() throws Exception {
        hub.faqSettingLayout.performClick();
        BehSiteFaqSettingActivity faqs = started(hub, BehSiteFaqSettingActivity.class);
        assertTrue(AppHarness.runUntil(() -> faqs.emptyLayout.getVisibility() == View.VISIBLE));
        for (String question : new String[]{"Do you ship abroad?", "Can I return an item?"}) {
            faqs.addNewItemFrame.performClick();
            AddBehSiteFaqActivity add = started(faqs, AddBehSiteFaqActivity.class);
            add.questionEdit.setText(question);
            add.answerEdit.setText("Yes.");
            add.findViewById(R.id.frm_submit).performClick();
            finished(faqs, add);
        }
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 2));

        row(faqs.itemsRecycler, 0).performClick();
        AddBehSiteFaqActivity edit = started(faqs, AddBehSiteFaqActivity.class);
        edit.answerEdit.setText("Yes, to most countries.");
        edit.findViewById(R.id.frm_submit).performClick();
        finished(faqs, edit);
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 2
                && "Yes, to most countries.".equals(faqs.faqs.get(0).getAnswer())));

        row(faqs.itemsRecycler, 1).performClick();
        AddBehSiteFaqActivity delete = started(faqs, AddBehSiteFaqActivity.class);
        delete.deleteFaqLayout.performClick();
        BehSiteJobsTest.shownDialog(DeleteDialog.class).positiveButton.performClick();
        finished(faqs, delete);
        assertTrue(AppHarness.runUntil(() -> faqs.faqs.size() == 1));
    }
}
