/*
 * Drives the help screens a signed-in user reaches from the settings tab. These are writing a
 * ticket, with and without attachments, replying in its thread, the FAQ list and answer, and the
 * contact screen. Two start-up paths through the splash screen are also covered: sending the push
 * token and handling payment return links. Moving between screens uses helpers from
 * SettingsJobsTest, which read a click's started intent and build the next activity from it. The
 * stub server supplies replies, FAQ and contact data and records what the app sends, and every
 * asynchronous step is awaited with AppHarness.runUntil.
 */
package com.evredex.android;

import static com.evredex.android.SettingsJobsTest.clickOpens;
import static com.evredex.android.SettingsJobsTest.row;
import static com.evredex.android.SettingsJobsTest.settingsTab;
import static com.evredex.android.SettingsJobsTest.start;
import static com.evredex.android.SettingsJobsTest.tab;
import static com.evredex.android.SettingsJobsTest.tappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.AddTicketActivity;
import com.evredex.android.activities.CallUsActivity;
import com.evredex.android.activities.FaqActivity;
import com.evredex.android.activities.FaqDetailActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.activities.TicketActivity;
import com.evredex.android.activities.TicketRepliesActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.invoice.sheets.ChooseTicketFileSheet;
import stubs.server.StubServer;

/** T1 to T5 (tickets, FAQ, contact us), N2 the push token and N3 the payment-return links. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class HelpJobsTest extends ServerTest {
    private StubServer server;
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = AppHarness.phone();
    }

    /**
     * Holds the settings screen last opened by fromSettings, kept as the Context for screens
     * started later without a click.
     */
    private MainActivity settings;

    private <T extends android.app.Activity> T fromSettings(Class<T> type, String row) {
        settings = settingsTab(main);
        // The row is found by a word in the settings tab's view, and the screen its click starts
        // is built and returned.
        return start(type, clickOpens(settings, AppHarness.byWord(tab(settings).getView(), row)));
    }

    @Test
    public void newTicketListAndConversation() {
        TicketActivity tickets = fromSettings(TicketActivity.class, "No new support messages");
        AddTicketActivity add = start(AddTicketActivity.class,
                clickOpens(tickets, tickets.findViewById(R.id.txt_add_ticket)));
        ((EditText) add.findViewById(R.id.edt_ticket_subject)).setText("Li");
        ((EditText) add.findViewById(R.id.edt_ticket_text)).setText("The invoice link does not open.");
        // A two-letter subject is refused: submitting shows the subject error instead of
        // finishing.
        AppHarness.tap(add.findViewById(R.id.frm_submit));
        assertEquals(View.VISIBLE, add.findViewById(R.id.txt_subjectError).getVisibility());

        ((EditText) add.findViewById(R.id.edt_ticket_subject)).setText("Invoice link");
        AppHarness.tap(add.findViewById(R.id.frm_submit));
        // With a longer subject, the form sends the ticket and finishes.
        assertTrue(AppHarness.runUntil(add::isFinishing));

        // A support reply is added on the server before the list is opened again.
        server.supportReply(phone, "It opens now, try again.");
        // A fresh list, started straight from an intent, loads the ticket with its reply.
        TicketActivity list = start(TicketActivity.class, new Intent(settings, TicketActivity.class));
        RecyclerView rows = list.findViewById(R.id.rec_support);
        assertTrue(AppHarness.runUntil(() -> rows.getChildCount() == 1));
        TicketRepliesActivity replies = start(TicketRepliesActivity.class,
                clickOpens(list, tappable(row(rows, "Invoice link"))));
        // The thread shows the support reply once loaded; a sent answer must then appear in it
        // too.
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(replies).contains("It opens now, try again.")));
        ((EditText) replies.findViewById(R.id.edt_content)).setText("Thanks, it works.");
        AppHarness.tap(replies.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(replies).contains("Thanks, it works.")));
    }

    @Test
    public void faqListOpensTheAnswer() {
        FaqActivity faq = fromSettings(FaqActivity.class, "Questions");
        RecyclerView list = faq.findViewById(R.id.recycler_faq);
        // Both FAQ rows are awaited before one is opened.
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() == 2));
        FaqDetailActivity answer = start(FaqDetailActivity.class,
                clickOpens(faq, tappable(row(list, "How do I buy SMS credit?"))));
        // The answer text is checked at once on the detail screen, with no wait.
        assertTrue(AppHarness.screenText(answer).contains("Settings, SMS, increase credit."));
    }

    @Test
    public void contactUsDialsMailsAndOpensTickets() {
        CallUsActivity contact = fromSettings(CallUsActivity.class, "Call us");
        // The map image is awaited; its click opens a maps query built from fixed coordinates.
        assertTrue(AppHarness.runUntil(() -> contact.mapImage.getDrawable() != null));
        assertEquals("http://maps.google.com/maps?q=35.6892,51.3890",
                clickOpens(contact, contact.mapImage).getDataString());
        RecyclerView list = contact.findViewById(R.id.rec_contact_us);
        // Four contact rows are expected: phone, email, support tickets and one more the test does
        // not open.
        assertTrue(AppHarness.runUntil(() -> list.getChildCount() == 4));
        Intent dial = clickOpens(contact, row(list, "Phone"));
        // The phone row opens the dialer with the number rather than calling it.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-00000000", dial.getDataString());
        assertEquals("mailto:support@example.com", clickOpens(contact, row(list, "Email")).getDataString());
        assertEquals(TicketActivity.class.getName(),
                clickOpens(contact, row(list, "Support tickets")).getComponent().getClassName());
        // The tooltip button, outside the list, leads to the FAQ.
        assertEquals(FaqActivity.class.getName(),
                clickOpens(contact, contact.findViewById(R.id.txt_tooltip_button)).getComponent().getClassName());
    }

    @Test
    public void pushTokenTheAppIsGivenIsSent() throws Exception {
        // What Firebase Messaging keeps once Google has issued this device a token (its Store
        // format: sender id of res/values/firebase.xml, the app's version code; the marker file
        // that tells it the preferences were not restored from a backup).
        Context app = RuntimeEnvironment.getApplication();
        new java.io.File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .edit().putString("|T|000000000000|*", "{\"token\":\"device-token-1\",\"appVersion\":\"1\",\"timestamp\":"
                        + System.currentTimeMillis() + "}").commit();
        // Robolectric keeps static fields between tests: Firebase Messaging's token store, made
        // once per process, would still read an earlier test's preferences. The app starts again.
        java.lang.reflect.Field store = FirebaseMessaging.class.getDeclaredField("store");
        // getDeclaredField with setAccessible reaches the static field whatever its access;
        // setting it to null drops the cached store.
        store.setAccessible(true);
        store.set(null, null);
        // Firebase is started again for the application after the reset, before the splash screen
        // runs.
        AppHarness.startFirebase(app);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash start must lead to the seeded token reaching the server for this phone.
        assertTrue(AppHarness.runUntil(() -> "device-token-1".equals(server.pushToken(phone))));
    }

    @Test
    public void paymentReturnLinksOpenMainOrClose() {
        String[] links = {"success-plan", "fail-plan", "success-sms", "fail-sms"};
        for (String link : links) {
            Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("shop.example://" + link));
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, back).setup().get();
            // Only a successful plan payment continues to the main screen; each other link must
            // finish the splash without the main screen being started next.
            if (link.equals("success-plan")) {
                assertTrue(AppHarness.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
                assertEquals(MainActivity.class.getName(),
                        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertTrue(link, AppHarness.runUntil(splash::isFinishing));
                // Peeks twice, so a missing intent reads as passing rather than failing on null.
                assertFalse(link, shadowOf(splash).peekNextStartedActivity() != null
                        && MainActivity.class.getName().equals(
                        shadowOf(splash).peekNextStartedActivity().getComponent().getClassName()));
            }
        }
    }

    /**
     * Writes the bytes to a file in the app's cache directory and returns its file URI for the
     * picker result.
     */
    private static android.net.Uri file(String name, byte[] bytes) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), bytes);
        return android.net.Uri.fromFile(file);
    }

    @Test
    public void newTicketWithFilesRefusesATextFile() throws Exception {
        // Permissions listed in requiredPermissions are granted first, so attaching is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.ui2.AppUtils.requiredPermissions);
        TicketActivity tickets = fromSettings(TicketActivity.class, "No new support messages");
        AddTicketActivity add = start(AddTicketActivity.class,
                clickOpens(tickets, tickets.findViewById(R.id.txt_add_ticket)));
        ((EditText) add.findViewById(R.id.edt_ticket_subject)).setText("Receipt");
        ((EditText) add.findViewById(R.id.edt_ticket_text)).setText("The customer's receipt is attached.");
        AppHarness.tap(add.findViewById(R.id.frm_attach));
        // The file sheet is awaited until its view exists, so its files row can be tapped.
        assertTrue(AppHarness.runUntil(() -> add.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChooseTicketFileSheet && f.getView() != null)));
        AppHarness.tap(add.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChooseTicketFileSheet)
                .findFirst().get().getView().findViewById(R.id.li_files));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The files row asks for content through ACTION_GET_CONTENT, which is answered below by
        // hand.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData files = ClipData.newRawUri("files", file("notes.txt", "call me".getBytes()));
        // The ClipData carries two items, a text file and a PNG picture, delivered together.
        files.addItem(new ClipData.Item(SettingsJobsTest.picture("receipt.png")));
        Intent picked = new Intent();
        picked.setClipData(files);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        RecyclerView attached = add.findViewById(R.id.rec_attach);
        // Both picked files are listed as attachments.
        assertTrue(AppHarness.runUntil(() -> attached.getChildCount() == 2));

        AppHarness.tap(add.findViewById(R.id.frm_submit));
        // The text file makes submitting fail with the invalid-files toast.
        assertEquals(add.getString(R.string.invalidFilesTicketErrorToast), ShadowToast.getTextOfLatestToast());
        // Deleting the text file's row leaves only the picture.
        AppHarness.tap(row(attached, "notes.txt").findViewById(R.id.img_delete));
        assertTrue(AppHarness.runUntil(() -> attached.getChildCount() == 1));

        AppHarness.tap(add.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(add::isFinishing));
        // Finishing the form starts the thread of the new ticket.
        TicketRepliesActivity replies = start(TicketRepliesActivity.class, shadowOf(add).getNextStartedActivity());
        RecyclerView thread = replies.findViewById(R.id.recycler_replies);
        // The thread holds one message carrying the one picture.
        assertTrue(AppHarness.runUntil(() -> thread.getChildCount() == 1 && ((RecyclerView) thread.getChildAt(0)
                .findViewById(R.id.recycler_attachment)).getChildCount() == 1));
    }
}
