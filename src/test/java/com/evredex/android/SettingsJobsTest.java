/*
 * Drives the settings tab of a signed-in user through Robolectric against the stub server, and
 * checks both what each screen shows and what the server stores afterwards. Each test signs in
 * fresh in signIn, which fills server, main and phone from AppHarness. Saved values are then read
 * back from that phone's server record through setting. The usual path goes through settingsTab,
 * clickOpens and start: open the tab, tap a row, assert which activity the tap started, then build
 * that activity from the captured intent as the system would. row, tappable and shows search view
 * trees by text or by click listener.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.AboutUsActivity;
import com.evredex.android.activities.BackupActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.CallUsActivity;
import com.evredex.android.activities.CardToCardActivity;
import com.evredex.android.activities.CashPaymentActivity;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.activities.FaqActivity;
import com.evredex.android.activities.LoginActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.MyInvoiceSettingActivity;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.activities.OnlinePaymentActivity;
import com.evredex.android.activities.PaymentMethodActivity;
import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.SmsActivity;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.activities.TermsAndUseActivity;
import com.evredex.android.activities.TicketActivity;
import com.evredex.android.activities.VerifyUpdateActivity;
import com.evredex.android.activities.WebViewActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.invoice.sheets.BankSelectSheet;
import app.invoice.sheets.ImageSourceBottomSheet;
import app.invoice.sheets.IncreaseCreditSheet;
import app.ui.VerifyCodeFragment;
import app.webservice.ShortTimeoutApiProvider;
import dialogs.ConfirmDialog;
import stubs.server.StubServer;

/** G1 to G10: the settings tab of a signed-in user and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsJobsTest extends ServerTest {
    /**
     * Stub backend the app talks to; tests read saved settings from its user record for phone.
     */
    private StubServer server;
    /**
     * Intent that opens the main screen as the signed-in user; settingsTab builds a new
     * MainActivity from it on each call.
     */
    private Intent main;
    /**
     * Phone of the signed-in user, the key for every server.user lookup in these tests.
     */
    private String phone;

    /**
     * Runs before each test, so each test starts from its own sign-in; the three fields are only
     * valid after it.
     */
    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = AppHarness.phone();
    }

    /** The main screen on its settings tab. */
    static MainActivity settingsTab(Intent main) {
        // setup drives the activity through create, start and resume, so its fragments attach
        // before the tab is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Selecting the menu item is expected to add the settings fragment under the tag that tab
        // looks up.
        activity.bottomNavigation.setSelectedItemId(R.id.setting);
        // The wait is asserted, so a tab that never appears fails here and not later in a null
        // lookup.
        assertTrue(AppHarness.runUntil(() -> tab(activity) != null && tab(activity).isVisible()));
        return activity;
    }

    static Fragment tab(MainActivity activity) {
        // Returns null until a fragment with the tag "setting" has been added.
        return activity.getSupportFragmentManager().findFragmentByTag("setting");
    }

    /** Clicks the view and returns the intent of the screen it starts. */
    static Intent clickOpens(Activity activity, View view) {
        // Clears earlier starts first, so the intent returned is the one this tap caused and not
        // one left by an earlier click.
        shadowOf(activity).clearNextStartedActivities();
        AppHarness.tap(view);
        // The start may happen on a later loop pass, hence the wait instead of a single peek.
        assertTrue(AppHarness.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // getNextStartedActivity also removes the intent from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen of the intent as the system would, and lets its first requests answer. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected class before the activity is built from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the loop for a fixed 1.5 s with a condition that only becomes true when time is up,
        // so requests the screen sends on start get their answers; the result of runUntil is not
        // asserted.
        long end = System.currentTimeMillis() + 1500;
        AppHarness.runUntil(() -> System.currentTimeMillis() > end);
        return activity;
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first view of the row (itself or inside) that takes clicks. */
    static View tappable(View view) {
        // Depth-first: the view itself wins over its children, and among children the first in
        // order wins; null when no view in the tree has a listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Matches on contains, so a label holding the text inside a longer string also counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void settingsTabRowsPlanCardAndUnreadSupportMessages() throws Exception {
        MainActivity activity = settingsTab(main);
        View view = tab(activity).getView();
        // rows and screens are parallel arrays: the label at index i must start the activity at
        // index i.
        String[] rows = {"My shop", "Invoice settings", "Payment method", "SMS", "BehLink and BehSite",
                "No new support messages", "Questions", "Call us", "About us", "Backup", "Test shop", "Buy plan"};
        Class<?>[] screens = {MyShopInformationActivity.class, MyInvoiceSettingActivity.class,
                PaymentMethodActivity.class, SmsActivity.class, BehSiteAndBehLinkSettingActivity.class,
                TicketActivity.class, FaqActivity.class, CallUsActivity.class, AboutUsActivity.class,
                BackupActivity.class, EditUserActivity.class, PlanActivity.class};
        // Each tap goes through clickOpens, so only the target class of each intent is checked;
        // none of these screens is built.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(),
                    clickOpens(activity, AppHarness.byWord(view, rows[i])).getComponent().getClassName());
        }
        // The plan card of the stub user is expected to show "Trial", 14 and 10 somewhere on the
        // screen; the check runs on the whole screen text, not on one view.
        String shown = AppHarness.screenText(activity);
        assertTrue(shown, shown.contains("Trial") && shown.contains("14") && shown.contains("10"));
        assertTrue(shown, shown.contains("No new support messages"));

        // Opens a ticket directly through the API, outside the UI, then has the stub server answer
        // it for this phone, so one unread reply exists.
        ShortTimeoutApiProvider.getApi().addTicket("Invoice link", "The link does not open.").execute();
        server.supportReply(phone, "It opens now.");
        // The user opens the tab again (once more if a reload begun before the reply was still under way).
        assertTrue(AppHarness.runUntil(() -> {
            if (AppHarness.screenText(activity).contains("1 New messages")) {
                return true;
            }
            // Switching to another tab and back makes the settings tab load again; the idle
            // between lets the first switch finish.
            activity.bottomNavigation.setSelectedItemId(R.id.factors);
            shadowOf(Looper.getMainLooper()).idle();
            activity.bottomNavigation.setSelectedItemId(R.id.setting);
            // Returning false keeps runUntil polling, so the tab is reopened on each pass until
            // the count shows.
            return false;
        }));
    }

    @Test
    public void backupAboutUsAndTermsAreShown() {
        MainActivity activity = settingsTab(main);
        View view = tab(activity).getView();
        // The backup screen shows a fixed line telling the user the data is kept on the server.
        BackupActivity backup = start(BackupActivity.class, clickOpens(activity, AppHarness.byWord(view, "Backup")));
        assertTrue(AppHarness.screenText(backup).contains("Your data is kept on the server."));

        AboutUsActivity about = start(AboutUsActivity.class, clickOpens(activity, AppHarness.byWord(view, "About us")));
        RecyclerView list = about.findViewById(R.id.rec_about_us);
        // Website opens the in-app web view with the address in the extra "url", while Follow us
        // hands an ACTION_VIEW intent with the link to any app that takes it.
        Intent web = clickOpens(about, row(list, "Website"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com", web.getStringExtra("url"));
        Intent follow = clickOpens(about, row(list, "Follow us"));
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://instagram.com", follow.getDataString());

        // The policy row of the about list opens the terms screen.
        TermsAndUseActivity terms = start(TermsAndUseActivity.class, clickOpens(about, row(list, "Privacy policy")));
        // The policy text comes from the server, so its arrival is waited for.
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(terms).contains("Privacy policy: your data")));
    }

    /**
     * Opens a new main screen on the settings tab, taps the row with this word and builds the
     * screen it starts.
     */
    private <T extends Activity> T fromSettings(Class<T> type, String row) {
        MainActivity activity = settingsTab(main);
        return start(type, clickOpens(activity, AppHarness.byWord(tab(activity).getView(), row)));
    }

    /**
     * Reads one settings object of the current user straight from the stub server, so assertions
     * check what was saved and not what a screen shows.
     */
    private JsonObject setting(String key) {
        return server.user(phone).getAsJsonObject(key);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void invoiceDefaultsSavedShippingNeedsItsCost() {
        MyInvoiceSettingActivity defaults = fromSettings(MyInvoiceSettingActivity.class, "Invoice settings");
        // Checks the enable box inside the shipping-cost block, which makes the cost field
        // required.
        AppHarness.tap(defaults.findViewById(R.id.li_shipping_cost).findViewById(R.id.cb_enable));
        type(defaults, R.id.edt_notes, "Thank you for your order.");
        // With shipping on and an empty cost, submit shows insertSendError and the screen stays
        // open.
        type(defaults, R.id.edt_sending_cost, "");
        AppHarness.tap(defaults.findViewById(R.id.frm_submit));
        assertEquals(defaults.getString(R.string.insertSendError), ShadowToast.getTextOfLatestToast());
        assertFalse(defaults.isFinishing());

        type(defaults, R.id.edt_sending_cost, "20000");
        AppHarness.tap(defaults.findViewById(R.id.frm_submit));
        // The screen finishes only after a successful save, so finishing is the signal to read the
        // server.
        assertTrue(AppHarness.runUntil(defaults::isFinishing));
        JsonObject saved = setting("invoice_setting");
        assertTrue(saved.get("has_shipping").getAsBoolean());
        // The typed 20000 is stored as a number, so it is read with getAsLong.
        assertEquals(20000, saved.get("shipping_cost").getAsLong());
        assertEquals("Thank you for your order.", saved.get("notes").getAsString());
    }

    /** The payment-methods list, once loaded, and the row that shows this title. */
    private View methodRow(PaymentMethodActivity methods, String title) {
        RecyclerView list = methods.findViewById(R.id.rec_paymentMethods);
        // Waits for exactly three rows; a list with any other count never meets the wait and the
        // assertion fails.
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() == 3));
        return row(list, title);
    }

    @Test
    public void cardToCardSavedShortIbanRefusedAndCashOnDelivery() {
        PaymentMethodActivity methods = fromSettings(PaymentMethodActivity.class, "Payment method");
        CardToCardActivity card = start(CardToCardActivity.class, clickOpens(methods, methodRow(methods, "Card to card")));
        // A new card screen starts with an empty first card group.
        assertEquals("", ((EditText) card.findViewById(R.id.edt_one)).getText().toString());
        String[] groups = {"6037", "9912", "3456", "7890"};
        int[] fields = {R.id.edt_one, R.id.edt_two, R.id.edt_three, R.id.edt_four};
        // The four groups go into four separate fields; the server is expected to store them
        // joined as one 16-digit string.
        for (int i = 0; i < 4; i++) {
            type(card, fields[i], groups[i]);
        }
        type(card, R.id.edt_cardOwnerName, "Sara Ahmadi");
        AppHarness.tap(card.findViewById(R.id.li_bank));
        // The bank sheet counts as ready once its list shows five rows.
        assertTrue(AppHarness.runUntil(() -> sheet(card) != null && sheet(card).recyclerView.getChildCount() == 5));
        // tappable finds the view inside the chosen bank row that carries the click listener.
        AppHarness.tap(tappable(row(sheet(card).recyclerView, "Mellat")));
        // An account number this short is refused with a toast on submit.
        type(card, R.id.edt_cardOwnerSheba, "IR0612345");
        AppHarness.tap(card.findViewById(R.id.frm_submit));
        assertEquals(card.getString(R.string.shebaNumberNotValidToastError), ShadowToast.getTextOfLatestToast());

        // substring(2) drops the first two characters, so the field gets the number without its
        // two leading letters.
        type(card, R.id.edt_cardOwnerSheba, "IR062960000000100324200001".substring(2));
        AppHarness.tap(card.findViewById(R.id.frm_submit));
        // A valid form first asks for confirmation; the positive button is expected to read
        // enable, and the save happens only after it is tapped.
        assertTrue(AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog enable = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(card.getString(R.string.enable),
                ((TextView) enable.findViewById(R.id.txt_positiveButton)).getText().toString());
        AppHarness.tap(enable.findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(card::isFinishing));
        JsonObject saved = setting("offline_payment_setting");
        assertTrue(saved.get("has_credit_card_payment").getAsBoolean());
        assertEquals("6037991234567890", saved.get("credit_card_number").getAsString());
        // The bank picked in the sheet is stored as id 2.
        assertEquals(2, saved.get("bank_id").getAsInt());

        // methods is still open, so the same list opens the cash screen without going back to
        // settings.
        CashPaymentActivity cash = start(CashPaymentActivity.class, clickOpens(methods, methodRow(methods, "Cash on delivery")));
        AppHarness.tap(cash.findViewById(R.id.cb_enable));
        AppHarness.tap(cash.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(cash::isFinishing));
        assertTrue(setting("offline_payment_setting").get("has_cash_on_delivery").getAsBoolean());
    }

    /**
     * Returns null until the bank sheet has been added; the filter is what makes the cast hold.
     */
    private static BankSelectSheet sheet(Activity activity) {
        return (BankSelectSheet) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof BankSelectSheet).findFirst().orElse(null);
    }

    @Test
    public void onlineGatewayAndMerchantCodeSavedEmptyCodeRefused() {
        PaymentMethodActivity methods = fromSettings(PaymentMethodActivity.class, "Payment method");
        OnlinePaymentActivity online = start(OnlinePaymentActivity.class,
                clickOpens(methods, methodRow(methods, "Online payment")));
        // Online payment starts switched off: the disable option is checked.
        assertTrue(((CheckedTextView) online.findViewById(R.id.cb_disable_packing)).isChecked());
        AppHarness.tap(online.findViewById(R.id.cb_enable_packing));
        // Picks the gateway whose merchant field must then be filled; submitting without it gives
        // pleaseInsertZibalMerchantId.
        AppHarness.tap(online.findViewById(R.id.li_zibal));
        AppHarness.tap(online.findViewById(R.id.frm_submit));
        assertEquals(online.getString(R.string.pleaseInsertZibalMerchantId), ShadowToast.getTextOfLatestToast());

        type(online, R.id.edt_merchant_zibal_id, "zibal-merchant-42");
        AppHarness.tap(online.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(online::isFinishing));
        JsonObject saved = setting("online_payment_setting");
        // The chosen gateway is stored as id 2, together with the typed merchant code.
        assertEquals(2, saved.get("payment_gateway_id").getAsInt());
        assertEquals("zibal-merchant-42", saved.get("zibal_merchant_code").getAsString());
        assertTrue(saved.get("has_online_payment").getAsBoolean());
    }

    @Test
    public void smsSettingSavedAndTopUpOpensThePaymentPageCreditUnchanged() {
        SmsActivity sms = fromSettings(SmsActivity.class, "SMS");
        // Switches off the packing-and-shipping notice through the disable box of that block.
        AppHarness.tap(sms.findViewById(R.id.li_packing_invoice).findViewById(R.id.cb_disable));
        AppHarness.tap(sms.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(sms::isFinishing));
        assertFalse(setting("sms_setting").get("has_packing_and_shipping_sms_notification").getAsBoolean());

        // A new instance is built, so the top-up starts from settings loaded again after the save.
        SmsActivity again = start(SmsActivity.class, new Intent(sms, SmsActivity.class));
        AppHarness.tap(again.findViewById(R.id.frm_credit_charge));
        assertTrue(AppHarness.runUntil(() -> creditSheet(again) != null && creditSheet(again).getView() != null));
        View sheet = creditSheet(again).getView();
        // Plus stops at the 500,000 maximum.
        ((EditText) sheet.findViewById(R.id.edt_price)).setText("495000");
        AppHarness.tap(sheet.findViewById(R.id.img_price_plus));
        // Plus from 495000 ends at 500000; getTextWithoutDecimalFormats reads the value without
        // grouping separators.
        assertEquals("500000", creditSheet(again).priceEdit.getTextWithoutDecimalFormats());
        ((EditText) sheet.findViewById(R.id.edt_price)).setText("20000");
        // Submit hands the payment page to an outside app as ACTION_VIEW; its address is the
        // server base with api/ replaced by pay/.
        Intent pay = clickOpens(again, sheet.findViewById(R.id.frm_submit));
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getDataString(), pay.getDataString().startsWith(server.baseUrl().replace("api/", "pay/")));
        // Opening the page does not buy anything by itself, so the stub user's SMS credit stays at
        // 5.
        assertEquals(5, server.user(phone).get("sms_credit").getAsInt());
    }

    private static IncreaseCreditSheet creditSheet(SmsActivity activity) {
        return (IncreaseCreditSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IncreaseCreditSheet).findFirst().orElse(null);
    }

    @Test
    public void profileNameSavedPhoneChangedWithItsCodeAndLogout() {
        EditUserActivity edit = fromSettings(EditUserActivity.class, "Test shop");
        type(edit, R.id.edt_name, "Sara Ahmadi");
        AppHarness.tap(edit.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(edit::isFinishing));
        assertEquals("Sara Ahmadi", server.user(phone).get("full_name").getAsString());

        Context app = RuntimeEnvironment.getApplication();
        EditUserActivity again = start(EditUserActivity.class, new Intent(app, EditUserActivity.class));
        // Picks a phone the stub server does not know yet: 1000000 plus up to 8999998 keeps seven
        // digits after 0935; for example, 0.5 gives 1000000 + 4499999 = 5499999.
        String newPhone = "0935" + (1000000 + (int) (Math.random() * 8999999));
        type(again, R.id.edt_phone_number, newPhone);
        // Submitting a changed phone starts the verify screen instead of saving straight away.
        VerifyUpdateActivity verify = start(VerifyUpdateActivity.class, clickOpens(again, again.findViewById(R.id.frm_submit)));
        VerifyCodeFragment codeScreen = (VerifyCodeFragment) verify.getSupportFragmentManager()
                .findFragmentByTag("insertPhoneNumberFragment");
        // The code is read back from the stub server once it has sent one to the new phone.
        assertTrue(AppHarness.runUntil(() -> server.lastCode(newPhone) != null));
        // The wrong code is whichever of 1111 and 2222 differs from the real one.
        String code = server.lastCode(newPhone);
        ((EditText) codeScreen.getView().findViewById(R.id.edt_verify_code)).setText(code.equals("1111") ? "2222" : "1111");
        AppHarness.tap(codeScreen.getView().findViewById(R.id.frm_submit));
        // After the wrong code has been handled, the stored phone is still the old one.
        assertTrue(AppHarness.runUntil(() -> !codeScreen.submitting));
        assertEquals(phone, server.user(phone).get("phone").getAsString());

        ((EditText) codeScreen.getView().findViewById(R.id.edt_verify_code)).setText(code);
        AppHarness.tap(codeScreen.getView().findViewById(R.id.frm_submit));
        // A correct code restarts the app; the start is issued on the application, not on the
        // activity.
        assertTrue(AppHarness.runUntil(() -> shadowOf((android.app.Application) app).peekNextStartedActivity() != null));
        Intent restart = shadowOf((android.app.Application) app).getNextStartedActivity();
        // The splash screen built from the restart intent is expected to store the new phone under
        // USER_DATA.
        Robolectric.buildActivity(SplashScreenActivity.class, restart).setup();
        assertTrue(AppHarness.runUntil(() -> newPhone.equals(app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("PHONE_NUMBER", null))));

        EditUserActivity last = start(EditUserActivity.class, new Intent(app, EditUserActivity.class));
        // Logout asks first; its positive button reads exitTitle, and confirming opens the login
        // screen and removes the stored token.
        AppHarness.tap(last.findViewById(R.id.li_logout));
        ConfirmDialog logout = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(last.getString(R.string.exitTitle),
                ((TextView) logout.findViewById(R.id.txt_positiveButton)).getText().toString());
        AppHarness.tap(logout.findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(() -> shadowOf((android.app.Application) app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(),
                shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("SANCTUM_TOKEN", null));
    }

    /** A picture in the app's cache, as the gallery hands one back. */
    static android.net.Uri picture(String name) throws Exception {
        // Draws a 120 by 60 image where each x sets one pixel at row x/2, from (0,0) to (119,59),
        // and writes it as a real PNG file.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 60,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            image.setRGB(x, x / 2, 0x204080);
        }
        // Written into the app's cache dir, so the app can read it through a file URI.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return android.net.Uri.fromFile(file);
    }

    @Test
    public void shopInformationSavedWithSignatureEmptyNameRefused() throws Exception {
        // Grants the permissions the app asks for, so the picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.ui2.AppUtils.requiredPermissions);
        MyShopInformationActivity shop = fromSettings(MyShopInformationActivity.class, "My shop");
        type(shop, R.id.edt_shop_name, "");
        AppHarness.tap(shop.findViewById(R.id.frm_submit));
        // Waits for either outcome; the wait is not asserted, because the refusal checked next is
        // the expected case.
        AppHarness.runUntil(() -> shop.isFinishing() || !setting("shop_setting").get("name").getAsString().isEmpty());
        assertFalse(shop.isFinishing());
        assertEquals("", setting("shop_setting").get("name").getAsString());

        AppHarness.tap(shop.findViewById(R.id.ll_addSign));
        assertTrue(AppHarness.runUntil(() -> shop.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ImageSourceBottomSheet && f.getView() != null)));
        AppHarness.tap(shop.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ImageSourceBottomSheet)
                .findFirst().get().getView().findViewById(R.id.li_gallery));
        // The gallery is started for a result; its intent is captured here and answered with the
        // generated picture.
        Intent pick = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(shop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("sign.png")));
        // The picture then goes to the cropper, which is built and run so that its own result can
        // be handed back.
        Intent crop = shadowOf(shop).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(shop).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the signature is set and its upload has finished before saving.
        assertTrue(AppHarness.runUntil(() -> shop.signImageItem != null && shop.uploadPanel.uploadCompleted));

        type(shop, R.id.edt_shop_name, "Sara's shop");
        AppHarness.tap(shop.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(shop::isFinishing));
        JsonObject saved = setting("shop_setting");
        assertEquals("Sara's shop", saved.get("name").getAsString());
        // A signature value other than JSON null shows the uploaded image was saved with the shop.
        assertFalse(saved.get("signature").isJsonNull());
    }
}
