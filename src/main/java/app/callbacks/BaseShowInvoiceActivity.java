/*
 * Shows one invoice read-only. onCreate inflates the layout that getLayoutResId names, looks up
 * the views in initViews and attaches adapters over the products and receipts lists; loadInvoice
 * then fetches the invoice and bindInvoice fills every view from it. The loading flag blocks a
 * second fetch until hideLoading clears it, and completing keeps the full loading view from
 * showing on every fetch after the first. completeInvoice2 sends the invoice for completion,
 * resets the invoice list in the main activity, and then either opens the edit screen when the
 * server reports a stock error or opens the completed invoice and closes this one. Description
 * edits go through a bottom sheet and return through bindInvoice.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.model.CheckoutResult;
import app.adapters.ImageUploadAdapter;
import app.adapters.ShowInvoiceItemsAdapter;
import base.BaseActivity;
import app.invoice.sheets.InvoiceDescriptionSheet;
import app.listeners.ProductCallback;
import app.model2.Attachment;
import app.model2.DateParts;
import app.model2.Invoice;
import app.model2.InvoiceItem;
import app.model2.SocialMedia;
import app.model2.UserAccount;
import app.network.InvoiceLoader;
import app.ui.InvoiceListFragment;
import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.IntentFactory;
import app.webservice.ShortTimeoutApiProvider;
import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;
import java.util.List;

/**
 *  activity used to show invoice details 
 */
public class BaseShowInvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The last invoice passed to bindInvoice; it is null until a load succeeds, and
     * completeInvoice2, openEditInvoice and showDescriptionDialog read it, so a load must have
     * finished before they run.
     */
    public Invoice invoice;
    /**
     * Self-reference set in onCreate; callbacks and helpers use it as the Context.
     */
    public BaseShowInvoiceActivity activity;
    public ShowInvoiceItemsAdapter productAdapter;
    /**
     * Adapter over fishList, which holds the invoice's receipt attachments.
     */
    public ImageUploadAdapter fishAdapter;
    
    public RecyclerView productsRecycler;
    public RecyclerView fishRecycler;
    
    public TextView customerNameView;
    public TextView customerPhoneView;
    public TextView issuanceDateView;
    public TextView invoiceNumberView;
    public TextView factorDescriptionView;
    public ImageView socialImageView;
    public TextViewWithDecimalPoint totalPriceView;
    public TextViewWithDecimalPoint discountView;

    public LinearLayout discountLayout;
    public LinearLayout factorDescriptionLayout;
    public LinearLayout fishLayout;

    /**
     * The adapters are built over these same list instances, so bindInvoice refills them in place
     * rather than replacing them.
     */
    public ArrayList<InvoiceItem> products = new ArrayList<>();
    public ArrayList<Attachment> fishList = new ArrayList<>();
    
    public TextViewWithDecimalPoint itemsUnitPriceView;
    public TextViewWithDecimalPoint itemsTotalPriceView;
    public TextView totalUnitPriceTitleView;
    public TextViewWithDecimalPoint discountItemsPriceView;
    public TextView totalDiscountUnitTitleView;

    public LinearLayout totalDiscountParentLayout;


    /**
     * Launches the edit screen. It is not assigned in this class, so it must be set before
     * completeInvoice2 or openEditInvoice launch through it.
     */
    public BaseActivityResultHandler editLauncher;
    
    /**
     * True while a fetch is running; loadInvoice ignores calls while it is set, and hideLoading
     * clears it.
     */
    public boolean loading;
    /**
     * Set by the first loadInvoice and not cleared in this class, so later loads skip the full
     * loading view and keep the current content on screen.
     */
    public boolean completing;

    public void initViews() {

        itemsTotalPriceView = findViewById(R.id.txt_totalInvoiceItemsTotalPrice);
        totalDiscountParentLayout = findViewById(R.id.li_totalInvoiceDiscountParent);
        totalDiscountUnitTitleView = findViewById(R.id.txt_totalDiscountUnitTitle);
        discountItemsPriceView = findViewById(R.id.txt_totalDiscountItemsPrice);
        itemsUnitPriceView = findViewById(R.id.txt_totalItemsUnitPrice);
        totalUnitPriceTitleView = findViewById(R.id.txt_totalUnitPriceTitle);
        fishRecycler = findViewById(R.id.rec_fish);
        fishLayout = findViewById(R.id.li_fish);
        productsRecycler = findViewById(R.id.rec_products);
        customerNameView = findViewById(R.id.txt_customer_name);
        invoiceNumberView = findViewById(R.id.txt_invoice_number);
        factorDescriptionView = findViewById(R.id.txt_factor_description);
        factorDescriptionLayout = findViewById(R.id.li_factor_description);
        issuanceDateView = findViewById(R.id.txt_issuance_date);
        customerPhoneView = findViewById(R.id.txt_customer_phone_number);
        socialImageView = findViewById(R.id.img_social);
        totalPriceView = findViewById(R.id.txt_total_price);
        discountView = findViewById(R.id.txt_discount);
        discountLayout = findViewById(R.id.li_discount);

        // The description row stays hidden until showDescription finds non-empty notes.
        factorDescriptionLayout.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the current
        // content view.
        setContentView(getLayoutResId());
        initViews();
        // Assigned after initViews but before the receipts adapter, which takes it as its Context.
        activity = this;
        
        productAdapter = new ShowInvoiceItemsAdapter(this, products);
        androidx.appcompat.widget.b0_2.j(1, productsRecycler);
        productsRecycler.setAdapter(productAdapter);

        // Taps on a receipt image go to an ImageClickCallback bound to this activity.
        fishAdapter = new ImageUploadAdapter(activity, fishList, new ImageClickCallback(this));
        androidx.appcompat.widget.b0_2.j(0, fishRecycler);
        fishRecycler.setAdapter(fishAdapter);

    }

    /**
     * Default 0; subclasses return the layout that onCreate inflates.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Default 0. showDescriptionDialog opens nothing while this is 0, and completeInvoice2 and
     * openEditInvoice send whatever value it returns.
     */
    public int getInvoiceId() {
        return 0;
    }

    /**
     * Reads the Parcelable stored under the "invoice" extra; the result is null when that extra is
     * absent.
     */
    public final Invoice getInvoiceFromIntent(Intent intent) {
        return (Invoice) intent.getParcelableExtra("invoice");
    }

    //region network
    
    public final void loadInvoice(int invoiceId) {
        // While a fetch is already running, this call is dropped, not queued.
        if (loading) return;
        loading = true;
        // Only the first load shows the full loading view; completing is set right after, so later
        // refreshes leave the content visible.
        if (!completing) AppUtils.setLoading(getLoadingView(), true);

        completing = true;
        InvoiceLoader.loadInvoice(invoiceId, new ProductCallback() {
            @Override
            public void onSuccess(Object response) {

                // The response is cast to CheckoutResult, so the loader must deliver that type.
                CheckoutResult result = (CheckoutResult) response;
                Invoice invoiceResult = result.getInvoice();
                // A null invoice clears loading here, because bindInvoice returns at once on null
                // and would never reach its own hideLoading.
                if (invoiceResult == null) hideLoading();


                bindInvoice(invoiceResult);

            }

            @Override
            public void onFailure(String message) {
                // On failure or error the screen closes, since there is no invoice to show.
                hideLoading();
                activity.finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                activity.finish();
            }
        });
    }
    
    /**
     * Fills the screen from an invoice and remembers it as the current one. The description sheet
     * also calls it to redraw after the notes change. Null is ignored.
     */
    public void bindInvoice(Invoice invoiceResult) {
        if (invoiceResult == null) return;
        this.invoice = invoiceResult;

        SocialMedia socialMedia = invoiceResult.getSocialMedia();

        showDescription(invoiceResult.getNotes());
        if (socialMedia != null) {
            ImageLoader.load(activity, socialMedia.getImage(), socialImageView, null);
        }
        UserAccount customer;
        DateParts date;
        customer = invoiceResult.getCustomer();
        date = invoiceResult.getIssuanceDate();

        // Prices show the raw number, two spaces, then the currency string; for example, 150000
        // gives "150000  " followed by that string.
        totalPriceView.setText(invoiceResult.getTotalPrice() + "  " + activity.getString(R.string.toman));
        if (date != null) {
            issuanceDateView.setText(date.getDate());
        }

        if (customer != null) {
            customerNameView.setText(customer.getName());
            customerPhoneView.setText(customer.getPhone());
        }
        // Appending an empty string turns the code into text, so setText never takes a number as a
        // string resource id.
        invoiceNumberView.setText(invoiceResult.getInvoiceCode() + "");

        List<InvoiceItem> items = invoiceResult.getInvoiceItems();

        // The rows are replaced only when the invoice has items; an empty or null list leaves the
        // previous rows in place.
        if (AppUtils.isNotEmpty(items)) {
            products.clear();
            AppUtils.addItems(products, items, productAdapter);
            // Selecting all rows makes isAllSelected true below, and that decides whether the
            // items discount total is shown.
            productAdapter.selectAll();
        }

        List<Attachment> attachments = invoiceResult.getReceipts();
        // The receipts section appears only when there are attachments.
        if (AppUtils.isNotEmpty(attachments)) {
            fishList.clear();
            AppUtils.addItems(fishList, attachments, fishAdapter);
            fishLayout.setVisibility(View.VISIBLE);
        } else {
            fishLayout.setVisibility(View.GONE);
        }

        Long discount = invoiceResult.getDiscount();
        // Both null and zero count as no discount and hide the row.
        boolean hasDiscount = discount != null && discount != 0;
        if (hasDiscount) {
            discountLayout.setVisibility(View.VISIBLE);
            discountView.setText(discount + "  " + activity.getString(R.string.toman));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        hideLoading();

        long totalDiscountPriceItems = invoiceResult.getTotalDiscountPriceItems();
        long totalFinalPriceItems = invoiceResult.getTotalFinalPriceItems();
        // The unit-price total is hidden and its title becomes the dash string, so only the final
        // total of the items is shown.
        itemsUnitPriceView.setVisibility(View.GONE);
        itemsTotalPriceView.setText(String.valueOf(totalFinalPriceItems));
        totalUnitPriceTitleView.setText(AppUtils.getString(R.string.dash));
        if (productAdapter.isAllSelected()) {
            totalDiscountParentLayout.setVisibility(View.VISIBLE);
            // A positive items discount is shown with its unit title; zero or a negative value
            // shows "-" and hides the title.
            if (totalDiscountPriceItems > 0) {
                totalDiscountUnitTitleView.setVisibility(View.VISIBLE);
                discountItemsPriceView.setText(String.valueOf(totalDiscountPriceItems));
            } else {
                discountItemsPriceView.setText("-");
                totalDiscountUnitTitleView.setVisibility(View.GONE);
            }
        } else {
            totalDiscountParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the completion request through the short-timeout API and routes the result. Progress
     * shows until one of the three callbacks clears it.
     */
    public final void completeInvoice2() {
        AppUtils.setProgress(getLoadingView(), true);

        int invoiceId = getInvoiceId();
        ProductCallback callback = new ProductCallback() {
            @Override
            public void onSuccess(Object response) {
                // If the main activity is alive and its "invoices" fragment is attached, that
                // fragment's items, selections, groups, date filters and search query are reset
                // and the list reloads, so it reflects the completed invoice.
                if (AppUtils.isAlive(MyApplication.mainActivity)) {

                    InvoiceListFragment fragment = (InvoiceListFragment) MyApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("invoices");
                    if (fragment != null && fragment.isAdded()) {
                        fragment.adapter.items.clear();
                        fragment.model.resetSelections();
                        fragment.model.clearGroups();
                        fragment.appliedFromDate = null;
                        fragment.appliedToDate = null;
                        fragment.fromDate = null;
                        fragment.toDate = null;
                        fragment.query = "";
                        fragment.setProgressVisible(false);
                        fragment.filteredTimeLayout.setVisibility(View.GONE);
                        fragment.reloadList(true);
                    }
                }
                CheckoutResult result = (CheckoutResult) response;

                // A stock error sends the user to the edit screen for this invoice instead of
                // closing. The last argument here is always false, while openEditInvoice lets its
                // caller choose it.
                if (result.isStockError()) {

                    Intent intent = IntentFactory.createEditIntent(activity, result, invoice.getIsService(), invoice.getInvoiceId(), false);
                    editLauncher.launch(intent);

                } else {
                    // Otherwise the completed invoice opens in a new screen and this one closes.
                    IntentFactory.openInvoice(activity, result.getInvoice(), true);
                    activity.finish();
                }

                AppUtils.setProgress(getLoadingView(), false);
            }

            @Override
            public void onFailure(String message) {
                AppUtils.setProgress(getLoadingView(), false);
            }

            @Override
            public void onError(String message) {
                AppUtils.setProgress(getLoadingView(), false);
            }
        };

        // The request uses the id from getInvoiceId, not the loaded invoice's own id.
        InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().completeInvoice(invoiceId), callback);

    }
    //endregion
    
    //region utilities

    public final View getLoadingView() {
        // The activity's root view is the container that both the loading view and the progress
        // overlay are drawn on.
        return AppUtils.getRootView(activity);
    }

    /**
     * Clears both the full loading view and the progress overlay, and lets loadInvoice run again.
     */
    public final void hideLoading() {
        AppUtils.setLoading(getLoadingView(), false);
        AppUtils.setProgress(getLoadingView(), false);
        loading = false;
    }

    /**
     * Builds the edit intent from the server result, the loaded invoice's service flag, the id
     * from getInvoiceId and the caller's stock-error flag.
     */
    public final void openEditInvoice(CheckoutResult result, boolean hasStockError) {
        int invoiceId = getInvoiceId();
        Intent intent = IntentFactory.createEditIntent(activity, result, invoice.getIsService(), invoiceId, hasStockError);
        editLauncher.launch(intent);
    }

    /**
     * Replaces the row whose invoice id matches, and redraws only that row, in the main activity's
     * invoice list. Nothing happens if the main activity is gone, the fragment is missing or
     * detached, the invoice is null or the list is empty; only the first match is replaced.
     */
    public final void updateInvoiceInList(Invoice invoice) {
        if (AppUtils.isAlive(MyApplication.mainActivity)) {
            InvoiceListFragment fragment = (InvoiceListFragment)
                    MyApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("invoices");
            if (fragment == null || !fragment.isAdded() || invoice == null) return;
            if (fragment.invoices.size() == 0) return;

            for (int i = 0; i < fragment.invoices.size(); i++) {
                if (fragment.invoices.get(i).getInvoiceId() == invoice.getInvoiceId()) {
                    fragment.invoices.set(i, invoice);
                    fragment.adapter2.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Opens the description sheet prefilled with the current notes and the invoice id; when the
     * sheet saves, the new notes are written to the loaded invoice and the whole screen is
     * rebound.
     */
    public final void showDescriptionDialog() {
        String description = invoice.getNotes();
        final int invoiceId = getInvoiceId();
        FragmentActivity activity = this.activity;
        app.invoice.sheets.InvoiceDescriptionSheet.DescriptionListener listener = new InvoiceDescriptionSheet.DescriptionListener() {
            @Override
            public void onDescriptionSaved(String description) {
                invoice.setNotes(description);
                bindInvoice(invoice);
            }
        };

        // No sheet is shown while getInvoiceId returns 0.
        if (invoiceId != 0) {
            InvoiceDescriptionSheet dialog = new InvoiceDescriptionSheet();
            Bundle bundle = new Bundle();
            bundle.putString("lastDescription", description);
            bundle.putInt("invoiceId", invoiceId);
            dialog.setArguments(bundle);
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        }
    }
    
    //endregion

    public final void showDescription(String description) {
        String str;
        // Non-empty notes are shown after a localized label and a newline and make the row
        // visible; null or empty notes hide the row.
        if (AppUtils.isNotEmptyString(description)) {
            str = AppUtils.getString(R.string.invoiceDescWithColon) + "\n" + description;
            factorDescriptionView.setText(str);
            factorDescriptionLayout.setVisibility(View.VISIBLE);
        } else {
            factorDescriptionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
