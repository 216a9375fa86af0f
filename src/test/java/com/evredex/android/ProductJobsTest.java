/*
 * Robolectric tests that drive the product screens through taps and then check what the stub
 * server holds for the signed-in phone. Before each test, signIn fills the launch intent, the
 * server and the phone number. Helpers seed goods straight through the API, find list rows and
 * tappable views by their text, and read one product's JSON back from the server. Robolectric
 * records each activity start without running it, so a test takes the next started intent from the
 * shadow and builds the activity it names, handing results back with receiveResult.
 * AppHarness.runUntil returns whether its condition came true, so each wait sits inside
 * assertTrue.
 */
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

/**
 * Products: P1 list (sort, search, price filter, add), P2 view (link, publish, delete), P3 goods form
 * (empty name refused, stock, category; the warehousing promo without a plan), P4 service form, P5
 * images (crop, upload, cover deleted), P7 viewer, P8 category added, renamed, deleted. A
 * phone-sized screen (800dp high): the product list's rows sit below its filter views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h800dp")
public class ProductJobsTest extends ServerTest {
    /**
     * Set anew by signIn before each test; product() and the category checks read this server's
     * stored state for phone.
     */
    private StubServer server;
    /**
     * Launch intent for MainActivity as a signed-in user; stockNeedsTheWarehousingFeature replaces
     * it with one whose plan was ended.
     */
    private Intent main;
    private String phone;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts signed in and gets its own handles to the
        // server and phone.
        main = AppHarness.signIn();
        server = AppHarness.server;
        phone = AppHarness.phone();
    }

    /** A goods product with one model, stored as the goods form stores it. */
    static int addGoods(String title, long price) throws Exception {
        // Asks the API for a raw product only to get a new id, then fills that id with a title, a
        // description and one model.
        int id = ShortTimeoutApiProvider.getApi().generateRawProduct().execute().body().getResult().getProduct()
                .getId();
        // Model fields travel as form keys in bracket syntax, so model 0's price 120000 goes as
        // "models[0][price]" = "120000"; is_limited "0" leaves the model without a stock count.
        Map<String, String> models = new HashMap<>();
        models.put("models[0][price]", String.valueOf(price));
        models.put("models[0][discount_price]", "0");
        models.put("models[0][is_limited]", "0");
        ShortTimeoutApiProvider.getApi().editStuff(id, 0, title, 0, "A product to sell.", 1,
                Collections.emptyList(), 0, models).execute();
        // Tests pass this id to product() to read what the server stored.
        return id;
    }

    private JsonObject product(int id) {
        // Gson's getAsJsonObject yields null for a missing key, so after a delete this returns
        // null, which productScreenCopiesItsLinkPublishesAndDeletes asserts.
        return server.holds(phone).getAsJsonObject("products").getAsJsonObject(String.valueOf(id));
    }

    private static Dialog shownDialog() {
        // ShadowDialog reports the last dialog created even after it is dismissed; checking
        // isShowing makes a closed dialog count as none, so waits only pass on a dialog that is on
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The list row (a RecyclerView's child) whose text starts with this text. */
    static View row(View view, String text) {
        // Depth-first, children in index order: the first TextView whose text starts with the
        // given text wins, so "Tea" would also match "Teas". The match must sit inside a
        // RecyclerView, since the climb stops only at a direct child of one.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(text)) {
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
        // Null when no text matches, which lets callers wait for a row to appear or to disappear.
        return null;
    }

    /** The nearest view that takes clicks around the text shown: what a finger on that text taps. */
    static View tapTarget(View root, String text) {
        // The search is first narrowed to the row, so a matching header or title outside the list
        // is never taken as the target.
        View view = row(root, text);
        if (view == null) {
            return null;
        }
        // Inside the row, find repeats the same depth-first prefix match and lands on the same
        // TextView the row was found through.
        View target = find(view, text);
        // Climbs from the text to the first ancestor with a click listener, as a tap on that text
        // would reach it.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        return target;
    }

    private static View find(View view, String text) {
        // The same search as row, minus the climb to the row, so it returns the TextView itself.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(text)) {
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
        // setup() runs the activity up to resume; choosing the products item on the bottom
        // navigation shows the product list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.productManager);
        // The list loads from the server, so the title is waited for before tapping it.
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(activity).contains(title)));
        AppHarness.tap(tapTarget(activity.getWindow().getDecorView(), title));
        // The row's click only records a start intent; the product screen is built from that
        // intent by hand.
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowStuffActivity.class.getName(), show.getComponent().getClassName());
        ShowStuffActivity screen = Robolectric.buildActivity(ShowStuffActivity.class, show).setup().get();
        // The product screen loads the product again, so its title is awaited before the screen is
        // returned.
        assertTrue(AppHarness.runUntil(() -> AppHarness.screenText(screen).contains(title)));
        return screen;
    }

    @Test
    public void productScreenCopiesItsLinkPublishesAndDeletes() throws Exception {
        int id = addGoods("Green tea", 120000);
        ShowStuffActivity screen = openFromList("Green tea");
        // The product screen shows the id with a "P" in front, e.g. "P12" for id 12.
        assertTrue(AppHarness.screenText(screen).contains("P" + id));

        // The trial plan holds the BehLink feature: the copy row copies the product's link.
        AppHarness.tap(screen.findViewById(R.id.txt_copy_product_beh_link));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text must equal the link the server stored under beh_link_info, not one
        // built on the device.
        assertEquals(product(id).getAsJsonObject("beh_link_info").get("link").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Active first asks for confirmation; only the positive button publishes.
        AppHarness.tap(screen.findViewById(R.id.cb_enable));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_positiveButton));
        // Waits for both the server flag and the screen's own isUpdating to settle, so the next
        // tap is not taken while a request is still running.
        assertTrue(AppHarness.runUntil(() -> product(id).get("published").getAsBoolean() && !screen.isUpdating));
        // Unpublished: the switch then shows what the server holds, and Active asks again.
        AppHarness.tap(screen.findViewById(R.id.cb_disable));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(() -> !product(id).get("published").getAsBoolean() && !screen.isUpdating));
        // Runs work still posted to the main looper, so the check below sees the switch after the
        // server's answer was applied.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.CheckedTextView) screen.findViewById(R.id.cb_disable)).isChecked());
        // Tapping Active again raises the confirmation a second time; declining it with the
        // negative button leaves the product unpublished before the delete below.
        AppHarness.tap(screen.findViewById(R.id.cb_enable));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_negativeButton));

        // Delete also goes through a confirmation dialog; the screen finishes once the server has
        // removed the product.
        AppHarness.tap(screen.findViewById(R.id.frm_delete));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(screen::isFinishing));
        assertEquals(null, product(id));
    }

    /** A square PNG file, as the gallery hands one back. */
    private static android.net.Uri pngFile(String name, int rgb) throws Exception {
        // A 200 by 200 RGB image, the size a gallery could hand back.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // The % binds before +, so each pixel is rgb plus x*y mod 97; x=10, y=20 gives 200
                // % 97 = 6 added to the blue byte, so the pixels differ and the two files below
                // differ in colour.
                image.setRGB(x, y, rgb + x * y % 97);
            }
        }
        // Written to the app's cache directory so the app can open the file Uri it is given.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return android.net.Uri.fromFile(file);
    }

    @Test
    public void imagesUploadedTheCoverDeletedAndViewed() throws Exception {
        int id = addGoods("Green tea", 120000);
        // Granted up front so that opening the image screens does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.ui2.AppUtils.requiredPermissions);
        ShowStuffActivity screen = openFromList("Green tea");
        AppHarness.tap(screen.findViewById(R.id.frm_edit));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The form is built only when the edit intent names EditStuffActivity.
        Activity form = Robolectric.buildActivity(edit.getComponent().getClassName().endsWith("EditStuffActivity")
                ? com.evredex.android.activities.EditStuffActivity.class : null, edit).setup().get();
        // The form fills its name field from the server, so "Green tea" showing there means the
        // product has loaded.
        assertTrue(AppHarness.runUntil(() -> "Green tea".equals(
                ((android.widget.EditText) form.findViewById(R.id.edt_product_name)).getText().toString())));
        AppHarness.tap(form.findViewById(R.id.ll_uploadImages));
        // The upload-images tap starts UploadProductImagesActivity, which is built from that
        // intent.
        Intent open = shadowOf(form).getNextStartedActivity();
        com.evredex.android.activities.UploadProductImagesActivity upload = Robolectric.buildActivity(
                com.evredex.android.activities.UploadProductImagesActivity.class, open).setup().get();

        // The pick sheet opens by itself on an empty list; the gallery hands back two images.
        assertTrue(AppHarness.runUntil(() -> upload.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.invoice.sheets.ProductImageBottomSheet && f.isVisible())));
        // The sheet is already known to be visible, so the first fragment of its type is that
        // sheet.
        app.invoice.sheets.ProductImageBottomSheet sheet = (app.invoice.sheets.ProductImageBottomSheet) upload
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.invoice.sheets.ProductImageBottomSheet).findFirst().get();
        AppHarness.tap(sheet.getView().findViewById(R.id.li_gallery));
        // The gallery row starts a pick for a result; its intent is the key receiveResult matches
        // the answer to.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent picked = new Intent();
        // Two images come back through ClipData, as for a multiple pick: the first through
        // newRawUri, the second added as an item.
        android.content.ClipData clip = android.content.ClipData.newRawUri("images", pngFile("a.png", 0x336699));
        clip.addItem(new android.content.ClipData.Item(pngFile("b.png", 0x993366)));
        picked.setClipData(clip);
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked);
        // Both picked images must be in the screen's list before the crop step reads the first
        // row.
        assertTrue(AppHarness.runUntil(() -> upload.images.size() == 2));

        // The first image is cropped square by the uCrop stand-in; the crop is what gets uploaded.
        upload.imageList.measure(0, 0);
        // A RecyclerView only creates its rows on layout; a 1000 by 2000 area fits both rows, so
        // child 0 is the first image.
        upload.imageList.layout(0, 0, 1000, 2000);
        AppHarness.tap(upload.imageList.getChildAt(0).findViewById(R.id.frm_cropImage));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Building the crop activity already sets RESULT_OK and a result intent, which are handed
        // back to the upload screen as the crop's answer.
        Activity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The cropped image is now held as a local Uri, so the upload sends the crop and not the
        // picked file.
        assertTrue(upload.images.get(0).localUri != null);

        AppHarness.tap(upload.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(upload::isFinishing));
        // The first image becomes the cover and the second goes to the gallery, whose uuid is kept
        // to check the later cover change.
        assertEquals(upload.images.get(0).getUuid(), product(id).getAsJsonObject("cover").get("uuid").getAsString());
        assertEquals(1, product(id).getAsJsonArray("gallery").size());
        String second = product(id).getAsJsonArray("gallery").get(0).getAsJsonObject().get("uuid").getAsString();

        // The screen hands the images back to the form; opened again, the cover (the first image) is
        // deleted and the other one becomes the cover.
        shadowOf(form).receiveResult(open, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        AppHarness.tap(form.findViewById(R.id.ll_uploadImages));
        Intent again = shadowOf(form).getNextStartedActivity();
        com.evredex.android.activities.UploadProductImagesActivity reopened = Robolectric.buildActivity(
                com.evredex.android.activities.UploadProductImagesActivity.class, again).setup().get();
        assertEquals(2, reopened.images.size());
        reopened.imageList.measure(0, 0);
        reopened.imageList.layout(0, 0, 1000, 2000);
        // The first row is the cover; its delete asks for confirmation before leaving the list.
        AppHarness.tap(reopened.imageList.getChildAt(0).findViewById(R.id.frm_deleteImage));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(() -> reopened.images.size() == 1));
        AppHarness.tap(reopened.findViewById(R.id.frm_submit));
        // The server must move the remaining image into the cover and leave the gallery empty, all
        // checked in one wait.
        assertTrue(AppHarness.runUntil(() -> !product(id).get("cover").isJsonNull()
                && second.equals(product(id).getAsJsonObject("cover").get("uuid").getAsString())
                && product(id).getAsJsonArray("gallery").size() == 0));

        // P7: on the product screen, the image opens the viewer.
        ShowStuffActivity shown = Robolectric.buildActivity(ShowStuffActivity.class, screen.getIntent()).setup().get();
        assertTrue(AppHarness.runUntil(() -> shown.imageItems.size() == 2));
        shown.imagesRecycler.measure(0, 0);
        shown.imagesRecycler.layout(0, 0, 1000, 2000);
        // Tapping the first image row opens the viewer at that image.
        AppHarness.tap(shown.imagesRecycler.getChildAt(0));
        Intent view = shadowOf(shown).getNextStartedActivity();
        assertEquals(com.evredex.android.activities.ShowImagesActivity.class.getName(),
                view.getComponent().getClassName());
        com.evredex.android.activities.ShowImagesActivity viewer = Robolectric.buildActivity(
                com.evredex.android.activities.ShowImagesActivity.class, view).setup().get();
        assertFalse(viewer.isFinishing());
        // The viewer's first image is the one that became the cover, and the delete button is
        // hidden there.
        assertEquals(second, viewer.imageList.get(0).getUuid());
        assertEquals(View.GONE, viewer.deleteButton.getVisibility());
    }

    private static androidx.fragment.app.Fragment shownSheet(androidx.fragment.app.FragmentActivity activity,
            Class<?> type) {
        // The first visible fragment of the given type, or null, so waits can cover a sheet
        // opening and closing.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Products tab, add, the type sheet's row of this title: the form it opens. */
    private Activity addForm(String type) {
        // The same bottom navigation route as openFromList; the list fragment is found by its tag
        // "productManager".
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.productManager);
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("productManager")
                .isVisible()));
        AppHarness.tap(activity.getSupportFragmentManager().findFragmentByTag("productManager").getView()
                .findViewById(R.id.frm_add));
        assertTrue(AppHarness.runUntil(() -> shownSheet(activity, app.invoice.sheets.AddProductDialog.class) != null));
        // The add sheet lists one row per product type; tapping the row whose text starts with
        // type, e.g. "Goods" or "Service", starts that form.
        AppHarness.tap(tapTarget(shownSheet(activity, app.invoice.sheets.AddProductDialog.class).getView(), type));
        Intent add = shadowOf(activity).getNextStartedActivity();
        // The form's class is read from the intent, so one helper serves both the goods and the
        // service form; callers cast the result.
        return (Activity) Robolectric.buildActivity((Class) classOf(add), add).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A missing class becomes an AssertionError, which fails the test without a checked
            // exception in callers.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of this id that is not inside the given container (e.g. the single-model price, not a model row's). */
    private static View outside(View view, int id, int container) {
        // Checked before the id, so the whole container subtree is skipped, even a container that
        // itself has the wanted id.
        if (view.getId() == container) {
            return null;
        }
        // edt_price, for example, sits in the single-model layout and in each model row; this
        // returns the first one outside rec_product_models.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = outside(((android.view.ViewGroup) view).getChildAt(i), id, container);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events, as the other field fills in these tests do.
     */
    private static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void goodsSavedWithPriceStockAndCategory() throws Exception {
        com.evredex.android.activities.AddStuffActivity form =
                (com.evredex.android.activities.AddStuffActivity) addForm("Goods");
        // The goods form creates a product on the server as it opens; its id is what gets saved
        // into later.
        assertTrue(AppHarness.runUntil(() -> form.editingProduct != null));
        int id = form.editingProduct.getId();

        // An empty name is refused: nothing is saved.
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        // The result is not checked; the never-true condition only lets queued work run before the
        // server's title is read.
        AppHarness.runUntil(() -> false);
        // The stored title is still empty, so the refused submit sent no save.
        assertTrue(product(id).get("title").getAsString().isEmpty());

        type(form, R.id.edt_product_name, "Green tea");
        // Answering No to models gives the single-model layout, whose price field is found outside
        // the models list.
        AppHarness.tap(tapTarget(form.findViewById(R.id.recycler_have_model), form.getString(R.string.no)));
        ((android.widget.EditText) outside(form.getWindow().getDecorView(), R.id.edt_price, R.id.rec_product_models))
                .setText("120000");

        // Stock (the trial plan holds the warehousing feature): 25 in store.
        AppHarness.tap(outside(form.getWindow().getDecorView(), R.id.li_count_available, R.id.rec_product_models));
        // The stock row first offers a choice of value kinds; the insert-value row opens the
        // number entry sheet.
        assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.ValueOptionDialog.class) != null));
        AppHarness.tap(shownSheet(form, app.invoice.sheets.ValueOptionDialog.class).getView().findViewById(R.id.li_insert_value));
        assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.InsertModelValueSheet.class) != null));
        View stock = shownSheet(form, app.invoice.sheets.InsertModelValueSheet.class).getView();
        ((android.widget.EditText) stock.findViewById(R.id.edt_value)).setText("25");
        AppHarness.tap(stock.findViewById(R.id.frm_submit));
        // The entry sheet closes once 25 is accepted, which is waited for before the category
        // step.
        assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.InsertModelValueSheet.class) == null));

        // A new category, added from the picker and chosen.
        AppHarness.tap(form.findViewById(R.id.li_select_category));
        assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.CategoryPickerSheet.class) != null));
        View picker = shownSheet(form, app.invoice.sheets.CategoryPickerSheet.class).getView();
        // The new category is added from inside the picker; it shows in the picker's list once the
        // server has it.
        AppHarness.tap(picker.findViewById(R.id.crd_add_new_category));
        assertTrue(AppHarness.runUntil(() -> shownSheet(form, app.invoice.sheets.ProductCategoryDialog.class) != null));
        View add = shownSheet(form, app.invoice.sheets.ProductCategoryDialog.class).getView();
        ((android.widget.EditText) add.findViewById(R.id.edt_title)).setText("Drinks");
        AppHarness.tap(add.findViewById(R.id.txt_submitCategory));
        assertTrue(AppHarness.runUntil(() -> tapTarget(picker, "Drinks") != null));
        AppHarness.tap(tapTarget(picker, "Drinks"));
        AppHarness.tap(picker.findViewById(R.id.frm_submit));
        // One selected category on the form means the picker's choice reached it.
        assertTrue(AppHarness.runUntil(() -> form.selectedCategories.size() == 1));

        AppHarness.tap(form.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(form::isFinishing));
        JsonObject saved = product(id);
        assertEquals("Green tea", saved.get("title").getAsString());
        assertEquals(120000, saved.getAsJsonArray("models").get(0).getAsJsonObject().get("price").getAsLong());
        // Entering a stock count turns is_limited on for the model, with 25 stored as its stock.
        assertTrue(saved.getAsJsonArray("models").get(0).getAsJsonObject().get("is_limited").getAsBoolean());
        assertEquals(25, saved.getAsJsonArray("models").get(0).getAsJsonObject().get("stock").getAsInt());
        assertEquals("Drinks", saved.getAsJsonArray("product_categories").get(0).getAsJsonObject().get("title")
                .getAsString());
    }

    @Test
    public void serviceSavedWithTwoModels() throws Exception {
        com.evredex.android.activities.AddServicesActivity form =
                (com.evredex.android.activities.AddServicesActivity) addForm("Service");
        assertTrue(AppHarness.runUntil(() -> form.editingProduct != null));
        int id = form.editingProduct.getId();
        type(form, R.id.edt_product_name, "Haircut");
        // Answering Yes to models shows the models list in place of the single price field.
        AppHarness.tap(tapTarget(form.findViewById(R.id.recycler_have_model), form.getString(R.string.yes)));
        RecyclerView models = form.findViewById(R.id.rec_product_models);
        models.measure(0, 0);
        // Laid out 1000 by 3000 so the RecyclerView creates the two model rows read below.
        models.layout(0, 0, 1000, 3000);
        String[] titles = {"Short", "Long"};
        for (int i = 0; i < 2; i++) {
            View row = models.getChildAt(i);
            ((android.widget.EditText) row.findViewById(R.id.edt_product_model_name)).setText(titles[i]);
            ((android.widget.EditText) row.findViewById(R.id.edt_price)).setText(String.valueOf(150000 + i * 50000));
        }
        AppHarness.tap(form.findViewById(R.id.frm_submit));
        assertTrue(AppHarness.runUntil(form::isFinishing));
        JsonObject saved = product(id);
        assertEquals("Haircut", saved.get("title").getAsString());
        // The service form saves the product as a service with both models in row order.
        assertTrue(saved.get("is_service").getAsBoolean());
        assertEquals(2, saved.getAsJsonArray("models").size());
        assertEquals("Long", saved.getAsJsonArray("models").get(1).getAsJsonObject().get("title").getAsString());
        assertEquals(200000, saved.getAsJsonArray("models").get(1).getAsJsonObject().get("price").getAsLong());
    }

    @Test
    public void categoryRenamedAndDeleted() throws Exception {
        // The category is seeded through the API, so the screen opened next finds it on the
        // server.
        ShortTimeoutApiProvider.getApi().addProductCategory("Drinks", 1).execute();
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                com.evredex.android.activities.BehSiteCategoryActivity.class);
        com.evredex.android.activities.BehSiteCategoryActivity screen = Robolectric.buildActivity(
                com.evredex.android.activities.BehSiteCategoryActivity.class, open).setup().get();
        assertTrue(AppHarness.runUntil(() -> tapTarget(screen.getWindow().getDecorView(), "Drinks") != null));

        // Tapping a category row opens the same category dialog used to add one, here for
        // renaming.
        AppHarness.tap(tapTarget(screen.getWindow().getDecorView(), "Drinks"));
        assertTrue(AppHarness.runUntil(() -> shownSheet(screen, app.invoice.sheets.ProductCategoryDialog.class) != null));
        View edit = shownSheet(screen, app.invoice.sheets.ProductCategoryDialog.class).getView();
        ((android.widget.EditText) edit.findViewById(R.id.edt_title)).setText("Teas");
        AppHarness.tap(edit.findViewById(R.id.txt_submitCategory));
        assertTrue(AppHarness.runUntil(() -> tapTarget(screen.getWindow().getDecorView(), "Teas") != null));
        // With one category seeded, index 0 is the renamed one.
        assertEquals("Teas", server.holds(phone).getAsJsonArray("categories").get(0).getAsJsonObject().get("title")
                .getAsString());

        AppHarness.tap(tapTarget(screen.getWindow().getDecorView(), "Teas"));
        assertTrue(AppHarness.runUntil(() -> shownSheet(screen, app.invoice.sheets.ProductCategoryDialog.class) != null));
        // The dialog's delete row asks for confirmation before the category is removed.
        AppHarness.tap(shownSheet(screen, app.invoice.sheets.ProductCategoryDialog.class).getView()
                .findViewById(R.id.ll_deleteCategory));
        assertTrue(AppHarness.runUntil(() -> shownDialog() != null));
        AppHarness.tap(shownDialog().findViewById(R.id.txt_positiveButton));
        assertTrue(AppHarness.runUntil(() -> server.holds(phone).getAsJsonArray("categories").size() == 0));
        // The row disappearing means the screen reloaded its list after the server removed the
        // category.
        assertTrue(AppHarness.runUntil(() -> tapTarget(screen.getWindow().getDecorView(), "Teas") == null));
    }

    private static String listed(View tab) {
        StringBuilder text = new StringBuilder();
        // Only rows the RecyclerView has laid out are read, so the text holds the visible rows in
        // screen order.
        RecyclerView list = tab.findViewById(R.id.rec_data);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each title is followed by ';', e.g. "Black tea;Green tea;" for two rows.
            text.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.txt_product_title)).getText())
                    .append(';');
        }
        return text.toString();
    }

    @Test
    public void listSearchesSortsAndFiltersByPrice() throws Exception {
        addGoods("Green tea", 120000);
        addGoods("Black tea", 90000);
        addGoods("Coffee", 200000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.productManager);
        assertTrue(AppHarness.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("productManager")
                .isVisible()));
        View tab = activity.getSupportFragmentManager().findFragmentByTag("productManager").getView();
        // Before any sort the three products show in the reverse of the order they were added.
        assertTrue(AppHarness.runUntil(() -> listed(tab).equals("Coffee;Black tea;Green tea;")));

        // Sorted by the lowest price.
        AppHarness.tap(tab.findViewById(R.id.frm_sort));
        assertTrue(AppHarness.runUntil(() -> shownSheet(activity, app.invoice.sheets.SortingSheet.class) != null));
        AppHarness.tap(tapTarget(shownSheet(activity, app.invoice.sheets.SortingSheet.class).getView(), "Lowest price"));
        // Lowest price first: 90000, 120000, then 200000.
        assertTrue(AppHarness.runUntil(() -> listed(tab).equals("Black tea;Green tea;Coffee;")));

        // Searched; a search tapped while the one before still loads replaces it.
        ((android.widget.EditText) tab.findViewById(R.id.edt_SearchQuery)).setText("coffee");
        AppHarness.tap(tab.findViewById(R.id.txt_searchButton));
        ((android.widget.EditText) tab.findViewById(R.id.edt_SearchQuery)).setText("tea");
        AppHarness.tap(tab.findViewById(R.id.txt_searchButton));
        // Only the two tea titles remain, so the second search's answer is the one shown.
        assertTrue(AppHarness.runUntil(() -> listed(tab).equals("Black tea;Green tea;")));

        // Filtered by a price range from the drawer, whose "Price" header opens the range.
        View range = tab.findViewById(R.id.li_price_filter);
        // The price range is hidden until the drawer is open and its "Price" header is tapped.
        assertFalse(range.isShown());
        AppHarness.tap(tab.findViewById(R.id.frm_filter));
        // drawUntil waits until a view is shown; the submit button shows once the drawer is open.
        assertTrue(AppHarness.drawUntil(activity, tab.findViewById(R.id.txt_submit_filter_and_sort)::isShown));
        AppHarness.tap(AppHarness.byWord(tab.findViewById(R.id.li_sort_and_filter), "Price"));
        assertTrue(AppHarness.drawUntil(activity, range::isShown));
        ((android.widget.EditText) tab.findViewById(R.id.edt_price_from)).setText("100000");
        ((android.widget.EditText) tab.findViewById(R.id.edt_price_to)).setText("150000");
        AppHarness.tap(tab.findViewById(R.id.txt_submit_filter_and_sort));
        // Of 90000, 120000 and 200000 only 120000 falls between 100000 and 150000, so Green tea
        // alone stays.
        assertTrue(AppHarness.runUntil(() -> listed(tab).equals("Green tea;")));
    }

    @Test
    public void stockNeedsTheWarehousingFeature() throws Exception {
        // Signs in again with a hook that ends the phone's plan, so the add form below opens
        // without the warehousing feature.
        main = AppHarness.signIn(api -> AppHarness.server.endPlan(AppHarness.phone()));
        com.evredex.android.activities.AddStuffActivity form =
                (com.evredex.android.activities.AddStuffActivity) addForm("Goods");
        assertTrue(AppHarness.runUntil(() -> form.editingProduct != null));
        AppHarness.tap(outside(form.getWindow().getDecorView(), R.id.li_count_available, R.id.rec_product_models));
        // Without the feature, the stock row shows a CustomDialog titled "Not in your plan" in
        // place of the value options sheet.
        assertTrue(AppHarness.runUntil(() -> shownDialog() instanceof app.dialog.CustomDialog));
        assertEquals("Not in your plan", ((app.dialog.CustomDialog) shownDialog()).titleText.getText().toString());
        assertEquals(null, shownSheet(form, app.invoice.sheets.ValueOptionDialog.class));
    }
}
