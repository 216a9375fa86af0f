/*
 * Lets the user build a list of invoice items by searching products and adding them, then hands
 * that list back or submits it. The item list and a product map live in the JsonResponseReader
 * singleton: invoiceItems is the same list object as its first field, and onDestroy clears both
 * fields and drops the singleton. Searching runs through loadProducts, which pages results from
 * getSearchCall behind a loadingStarted guard that only hideLoading releases. Confirming either
 * returns the items to the caller with requestCode 7 when the screen was opened for editing, or
 * shows a loading overlay and enqueues one of two server calls chosen by the isAddProduct extra.
 */
package com.evredex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.bumptech.glide.h_2;
import com.google.android.material.appbar.AppBarLayout;

import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.UserAccount;

import app.adapters.InvoiceItemsAdapter;
import app.adapters.ProductListAdapter;

import app.callbacks.AddProductCallback;
import app.callbacks.AddProductInvoiceTask;
import app.callbacks.BaseAddProductListener;
import app.callbacks.InvoiceProductDialogListener;
import app.callbacks.InvoiceProductItemListener;
import app.callbacks.InvoiceProductSearchListener;
import app.callbacks.ProductAddedCallback;
import app.callbacks.ProductSearchPageCallback;
import app.callbacks.ScrollLoadListener;

import dialogs.ConfirmDialog;

import retrofit2.Call;

import app.ui2.AppUtils;
import app.ui2.JsonResponseReader;
import app.ui2.SearchBar;

import app.webservice.ApiResponse;

import api.model.InvoiceParcel;
import api.model.InvoiceParcelHolder;
import api.model.ProductListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseAddProductForInvoiceActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public FrameLayout loadingContainer;
    /**
     * Read only in onBackPressed, where it decides whether leaving needs confirmation.
     */
    public boolean hasPendingChanges;
    /**
     * Set by loadProducts and cleared by hideLoading; while it is set, non-refresh loads are
     * ignored.
     */
    public boolean loadingStarted;
    /**
     * The request in flight, cancelled before any new load starts.
     */
    public Call<ApiResponse<ProductListResponse>> currentCall;
    public LinearLayout emptyLayout;
    public String searchQuery;
    /**
     * Reset to 0 by resetSearch.
     */
    public int pageIndex;
    public FrameLayout productsContainer;
    public RecyclerView productsRecycler;
    public RecyclerView recentRecycler;
    public BaseAddProductForInvoiceActivity activity;
    public InvoiceItemsAdapter productsAdapter;
    public ArrayList<Product> recentProducts = new ArrayList<>();
    public ProductListAdapter recentAdapter;
    public LinearLayout emptyInvoiceLayout;
    public LinearLayout submitParent;
    public SearchBar searchHelper;
    public AppBarLayout appBar;
    public FrameLayout productsFrame;
    public boolean loading;
    /**
     * Reset to false by resetSearch, and passed to setOverlay when a search call is sent.
     */
    public boolean includeInactive;
    public CardView searchCard;
    public AddProductInvoiceTask addProductTask;

    /**
     * Same list object as productManager.first, so changes made through either one show in the
     * other and in productsAdapter.
     */
    public ArrayList<InvoiceItem> invoiceItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_for_invoice);
        activity = this;
        loadingContainer = findViewById(R.id.frm_main_center_alpha_loading);
        productsContainer = findViewById(R.id.frm_products_container);
        searchCard = findViewById(R.id.crd_search);
        appBar = findViewById(R.id.appbar);
        submitParent = findViewById(R.id.li_submit_parent);
        emptyLayout = findViewById(R.id.li_empty);
        emptyInvoiceLayout = findViewById(R.id.ll_emptyInvoiceProduct);
        TextView emptyInvoiceTitle = findViewById(R.id.txt_emptyInvoiceProductTitle);
        // The field is declared further down in the class but is assigned here.
        emptyDescriptionText = findViewById(R.id.txt_emptyInvoiceProductDescription);
        productsRecycler = findViewById(R.id.recycler_products);
        recentRecycler = findViewById(R.id.recently_products);
        productsFrame = findViewById(R.id.frm_products);
        searchCard.setOnClickListener(this);

        // Stores the singleton in productManager and takes its first field as the item list in a
        // single step.
        invoiceItems = (ArrayList) (productManager = JsonResponseReader.getInstance()).first;
        searchHelper = new SearchBar(this, getWindow().getDecorView().getRootView(), new InvoiceProductSearchListener(this));
        AppUtils.showToast(getString(R.string.addProductToast), activity);
        // Starts with zero items, so the submit area is hidden and the empty-invoice layout is
        // shown.
        updateEmptyState(0);

        recentAdapter = new ProductListAdapter("add_product", recentProducts, activity, new BaseAddProductListener(this));
        b0_2.j(1, recentRecycler);
        recentRecycler.setAdapter(recentAdapter);
        recentRecycler.addOnScrollListener(new ScrollLoadListener(this));
        // Touch stays blocked until hideLoading unblocks it after a load finishes.
        AppUtils.setTouchBlocked(getWindow().getDecorView().getRootView(), true);
        searchQuery = "";

        productsAdapter = new InvoiceItemsAdapter(this, invoiceItems, new InvoiceProductItemListener(this));
        b0_2.j(1, productsRecycler);
        productsRecycler.setAdapter(productsAdapter);

        // Triggers the first product load, with a refresh and a spinner.
        resetSearch();

        AppUtils.showEmptyState(
                getWindow().getDecorView().getRootView(),
                AppUtils.getString(R.string.productManagmentEmptyListTitle),
                AppUtils.getString(R.string.addProductEmptyListDesc),
                R.drawable.ic_product_managment_empty_list
        );

        addProductTask = new AddProductInvoiceTask(this, activity);

        AppUtils.setupToolbar(
                this,
                null,
                AppUtils.getString(R.string.addProductToInvoice),
                0,
                true
        );

        // Appends the prefix text, then a copy of the prefix with an ImageSpan across all of it so
        // that stretch is drawn as the add icon, then the suffix.
        ImageSpan add = new ImageSpan(this, R.drawable.ic_add_circle);
        String prefix = AppUtils.getString(R.string.addProductEmptyListDescriptionPrefix) + " ";
        String suffix = " " + AppUtils.getString(R.string.addProductEmptyListDescriptionSuffix);
        emptyDescriptionText.append(prefix);
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix);
        sb.setSpan(add, 0, prefix.length(), 0);
        emptyDescriptionText.append(sb);
        emptyDescriptionText.append(suffix);

        // An empty list only shows a toast. Otherwise the screen either returns the items
        // directly, when opened with isFromEdit, or shows the loading overlay and sends a request.
        AppUtils.setupButton(getString(R.string.confirm), activity, getWindow().getDecorView().getRootView(), R.drawable.ripple_primary_r10, () -> {
            if (invoiceItems.isEmpty()) {
                AppUtils.showToast(AppUtils.getString(R.string.addProductToast), activity);
            } else {
                if (getIntent().getBooleanExtra("isFromEdit", false)) {
                    ArrayList<InvoiceItem> newItems = invoiceItems;
                    Intent data = new Intent();
                    data.putExtra("newInvoiceItems", newItems);
                    data.putExtra("requestCode", 7);
                    setResult(RESULT_OK, data);
                    AppUtils.showToast(newItems.size() + " " + getString(R.string.productAdded), activity);
                    finish();
                } else {
                    AppUtils.showLoading(loadingContainer, true);
                    if (getIntent().getBooleanExtra("isAddProduct", false)) {
                        // Both requests come from hook methods that return null in this class.
                        getCustomerProductsCall().enqueue(new ProductAddedCallback(activity));
                    } else {
                        getRecentProductsCall().enqueue(new AddProductCallback(activity));
                    }
                }
            }
        });
        // Empties the shared list once setup is done, so the screen opens with no items and its
        // adapter matches.
        invoiceItems.clear();
    }

    /**
     * Keys each item by its position in the list and numbers sort_number on from the productsCount
     * extra. Example: with productsCount 3 and two items, entries 0 and 1 get sort numbers 4 and
     * 5.
     */
    public final Map<String, String> buildInvoiceItemsParams() {
        Map<String, String> params = new HashMap<>();
        int index = 0;
        int productsCount = getIntent().getIntExtra("productsCount", 0);
        for (InvoiceItem item : invoiceItems) {
            params.put(
                    "invoice_items[" + index + "][product_model_id]",
                    String.valueOf(item.getModel().getId())
            );
            // The count is increased before sort_number is written, so the first item gets
            // productsCount + 1.
            productsCount++;
            params.put(
                    "invoice_items[" + index + "][quantity]",
                    String.valueOf(item.getQuantity())
            );
            params.put(
                    "invoice_items[" + index + "][sort_number]",
                    String.valueOf(productsCount)
            );
            index++;
        }
        return params;
    }

    /**
     * Returns null in this class; loadProducts then sends nothing, and the loading flag stays set.
     */
    public Call<ApiResponse<ProductListResponse>> getSearchCall() {
        return null;
    }

    public Call<ApiResponse<InvoiceParcel>> getRecentProductsCall() {
        return null;
    }

    public Call<ApiResponse<InvoiceParcelHolder>> getCustomerProductsCall() {
        return null;
    }

    public TextView emptyDescriptionText;
    public JsonResponseReader productManager;

    @Override
    public final void onBackPressed() {
        // Asks before leaving only when there are items and hasPendingChanges is set; otherwise
        // the screen closes straight away.
        if (!invoiceItems.isEmpty() && hasPendingChanges) {
            new ConfirmDialog(this, h_2.m(R.string.addInvoiceExitDialogDescription), new InvoiceProductDialogListener(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Zero hides the submit area and shows the empty-invoice layout; any other count does the
     * reverse.
     */
    public final void updateEmptyState(int items) {
        if (items == 0) {
            submitParent.setVisibility(View.GONE);
            emptyInvoiceLayout.setVisibility(View.VISIBLE);
        } else {
            submitParent.setVisibility(View.VISIBLE);
            emptyInvoiceLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshRecycler() {
        recentRecycler.scrollToPosition(0);
        appBar.setExpanded(true, true);
    }

    /**
     * Redraws the item list, calls selectAll on it, then updates the empty state from the current
     * item count.
     */
    public final void refreshProductList() {
        productsAdapter.notifyDataSetChanged();
        productsAdapter.selectAll();
        updateEmptyState(invoiceItems.size());
    }

    /**
     * Merges by model id. If an item with the same model id is already in the list, only its
     * quantity grows; for example, 2 + 3 gives 5. Otherwise a copy from InvoiceItem.copy is added
     * to the shared list, and a copy of the product is stored in the map under its id when a
     * product is given. A null invoiceItem changes nothing but still refreshes both lists.
     */
    public final void addProduct(InvoiceItem invoiceItem, Product product) {
        JsonResponseReader manager = productManager;
        if (invoiceItem != null) {
            InvoiceItem existingItem = manager.findItemById(invoiceItem.getModel().getId());
            if (existingItem != null) {
                // Already in the list, so only its quantity grows
                double quantity = invoiceItem.getQuantity();
                existingItem.setQuantity(existingItem.getQuantity() + quantity);
            } else {
                ((ArrayList) manager.first).add(InvoiceItem.copy(invoiceItem));
                if (product != null) {
                    ((HashMap) manager.second).put(product.getId(), Product.copy(product));
                }
            }
        }
        refreshProductList();
        refreshRecycler();
    }

    /**
     * Empty hooks in this class.
     */
    public void onListUpdated(){

    }

    public void onRecentSelected(Product product) {

    }

    public void onProductSelected(InvoiceItem addedProduct, int sortNumber) {

    }

    /**
     * While a load is running, a non-refresh request (the next page) returns early. A refresh
     * cancels the current call and starts again. The flag is set before the call is created, so it
     * stays set until hideLoading runs.
     */
    public final void loadProducts(boolean refresh, boolean withLoading) {
        // The flag is reset only by hideLoading, so next pages asked for before the current load
        // finishes are ignored; a refresh (a new query) replaces the running load.
        if (loadingStarted && !refresh) {
            return;
        }
        AppUtils.cancel(currentCall);
        loadingStarted = true;
        if (withLoading) {
            AppUtils.showLoading(productsContainer, true);
        }
        Call<ApiResponse<ProductListResponse>> call = getSearchCall();
        if (call != null) {
            // The overlay is turned on or off according to includeInactive each time a search call
            // is sent.
            AppUtils.setOverlay(activity, getWindow().getDecorView().getRootView(), includeInactive);
            currentCall = call;
            call.enqueue(new ProductSearchPageCallback(this, refresh));
        }
    }

    /**
     * Clears the loading guard, unblocks touch, hides the spinner and removes the overlay, using
     * the activity passed in as the context.
     */
    public final void hideLoading(Activity activity) {
        loadingStarted = false;
        AppUtils.setTouchBlocked(getWindow().getDecorView().getRootView(), false);
        AppUtils.showLoading(productsContainer, false);
        AppUtils.setOverlay(activity, getWindow().getDecorView().getRootView(), false);
    }

    /**
     * A new query always restarts from the first page with a refresh.
     */
    public final void setSearchQuery(String query) {
        this.searchQuery = query;
        resetSearch();
    }

    /**
     * In search mode the product frame is hidden and the empty layout is shown; outside it, the
     * reverse.
     */
    public final void setSearchMode(boolean searchMode) {
        if (searchMode) {
            productsFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            productsFrame.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears includeInactive and pageIndex before loading, so paging restarts from the beginning.
     */
    public final void resetSearch() {
        includeInactive = false;
        pageIndex = 0;
        loadProducts(true, true);
    }

    @Override
    public void onClick(View v) {
        // Tapping the search card only hides the keyboard of the search input.
        switch (v.getId()) {
            case R.id.crd_search:
                AppUtils.hideKeyboard(searchHelper.queryInput, activity);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        JsonResponseReader manager = productManager;
        if (manager != null) {
            ((ArrayList) manager.first).clear();
            ((HashMap) manager.second).clear();
            manager.second = null;
            manager.first = null;
            JsonResponseReader.instance = null;
            productManager = null;
        }
    }

    /**
     * Returns null when the intent carries no "customer" extra; otherwise it returns that
     * account's id.
     */
    public final Integer getCustomerId(){
        if(getIntent().getParcelableExtra("customer") != null){
            UserAccount account = getIntent().getParcelableExtra("customer");
            return account.getId();
        }
        return null;
    }
}
