/*
 * Shows a paged, searchable product list with filters for product type, stock status, price range
 * and sort order. Every change resets to page 0 through reload, which calls loadProducts.
 * loadProducts builds the request from the applied price bounds, the first selected type and
 * status ids, the sort and the query, and keeps the call in currentCall. ProductsCallback writes
 * the result into products, the list the adapter shows, and calls stopLoading. The price inputs
 * take effect only through onSubmit, which checks them, stores them as the applied bounds and
 * shows a removable chip for each one.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.model.ProductListResponse;

import app.adapters.ProductListAdapter;
import app.checksum.StockStatusDao;
import app.model.TitledItem;
import app.model2.FilterOption;
import app.model2.FilterGroup;
import app.model2.Product;
import app.model2.SelectedIds;
import app.ui2.AppUtils;
import app.ui2.DialogLauncher;
import app.ui2.ShippingItemsLoader;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class ProductListFragment extends BaseListFragment {

    /**
     * Applied price bounds sent with each request; null means no bound on that side.
     */
    public Long fromPrice;
    public Long toPrice;
    /**
     * Set and cleared together with fromPrice.
     */
    public Long pendingFromPrice;
    /**
     * Whether the price panel is open; only a click on frm_price toggles it.
     */
    public boolean priceFilterExpanded;
    public LinearLayout fromPriceLayout;
    public LinearLayout toPriceLayout;
    public LinearLayout priceLayout;
    public LinearLayout filteredFromLayout;
    public LinearLayout filteredToLayout;
    public FrameLayout priceFrame;
    public ImageView priceArrow;
    public ImageView deleteToIcon;
    public ImageView deleteFromIcon;
    public TextView fromPriceLabel;
    public TextView priceText;
    /**
     * The same list instance is given to productAdapter and is filled by ProductsCallback, so it
     * must be changed in place and never replaced.
     */
    public ArrayList<Product> products = new ArrayList<>();
    /**
     * Filled through the SelectedIds links made in initFilters; loadProducts sends only the first
     * element of each list.
     */
    public ArrayList<Integer> typeIds = new ArrayList<>();
    public ArrayList<Integer> statusIds = new ArrayList<>();
    public ProductListAdapter productAdapter;
    public TextView toPriceLabel;
    public EditTextWithDecimalPoint toPriceInput;
    public EditTextWithDecimalPoint fromPriceInput;

    /**
     * Resets loading so that the next loadProducts is not dropped, and clears every loading
     * indicator together with the swipe spinner.
     */
    public static void stopLoading(ProductListFragment fragment, Activity activity) {
        fragment.loading = false;
        AppUtils.setInitialLoading(fragment.getView(), false);
        AppUtils.setLoading(fragment.getView(), false);
        AppUtils.setListLoading(activity, fragment.getView(), false);

        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void initFilters() {
        // The group id given to FilterGroup must match the one in each FilterOption and in SelectedIds
        // below: 3 for product type, 5 for stock status.
        FilterGroup productTypeGroup;
        {
            String title = AppUtils.getString(R.string.productType);
            ArrayList<FilterOption> list = new ArrayList<>();
            String goods = AppUtils.getString(R.string.stuff);
            // Option ids 0 and 1 are the values later sent as productTypeId.
            list.add(new FilterOption(goods, 3, 0));
            String service = AppUtils.getString(R.string.service);
            list.add(new FilterOption(service, 3, (int) 1L));
            productTypeGroup = new FilterGroup(title, list, 3);
        }

        FilterGroup stockStatusGroup;
        {
            String title = AppUtils.getString(R.string.stockStatuses);
            ArrayList<FilterOption> choices = new ArrayList<>();
            AppDatabase repository = AppDatabase.getInstance(MyApplication.appContext);
            StockStatusDao checksumDao = repository.getStockStatusDao();
            // One option per stock status row in the local database; an empty table gives a group
            // with no options.
            for (TitledItem item : checksumDao.getAll()) {
                choices.add(new FilterOption(item.getTitle(), 5, item.getId()));
            }
            stockStatusGroup = new FilterGroup(title, choices, 5);
        }

        productTypeGroup.expanded = true;
        stockStatusGroup.expanded = true;
        model.entries.add(productTypeGroup);
        model.entries.add(stockStatusGroup);

        // Each SelectedIds links a list read by loadProducts to the group with the same id.
        model.addSelection(new SelectedIds(statusIds, 5));
        model.addSelection(new SelectedIds(typeIds, 3));
    }

    @Override
    public final void bindViews(View view) {
        // The base class binds its own views first; the price controls below depend on the same
        // view.
        super.bindViews(view);
        fromPriceLabel = view.findViewById(R.id.txt_price_filter_from);
        toPriceLabel = view.findViewById(R.id.txt_price_filter_to);

        toPriceInput = view.findViewById(R.id.edt_price_to);
        fromPriceInput = view.findViewById(R.id.edt_price_from);

        priceFrame = view.findViewById(R.id.frm_price);
        priceArrow = view.findViewById(R.id.img_price_arrow);

        deleteFromIcon = view.findViewById(R.id.img_delete_price_filter_from);
        deleteToIcon = view.findViewById(R.id.img_delete_price_filter_to);

        priceText = view.findViewById(R.id.txt_price);

        priceLayout = view.findViewById(R.id.li_price_filter);
        toPriceLayout = view.findViewById(R.id.li_price_to);
        fromPriceLayout = view.findViewById(R.id.li_price_from);

        filteredFromLayout = view.findViewById(R.id.li_filtered_price_from);
        filteredToLayout = view.findViewById(R.id.li_filtered_price_to);
        // The delete icons, price rows and price frame all send their clicks to onClick below.
        deleteFromIcon.setOnClickListener(this);
        deleteToIcon.setOnClickListener(this);

        fromPriceLayout.setOnClickListener(this);
        toPriceLayout.setOnClickListener(this);

        priceFrame.setOnClickListener(this);
    }

    @Override
    public final void onSearchTextChanged(String newText) {
        // A new query restarts from page 0, and the refreshing load replaces any request that is
        // running.
        query = newText;
        reload(false, true);
    }

    @Override
    public final void onSubmit() {
        submitted = true;

        Long minPrice = parsePrice(fromPriceInput.getTextWithoutDecimalFormats());
        Long maxPrice = parsePrice(toPriceInput.getTextWithoutDecimalFormats());

        boolean valid = true;
        // A bound is rejected only when both are set and the upper one is not above the lower. For
        // example, 1000 to 1000 is rejected, while 1000 to an empty field is accepted.
        if (minPrice != null && maxPrice != null && maxPrice <= minPrice) {
            valid = false;
        }
        if (valid) {
            setProgressVisible(true);

            drawerLayout.closeDrawers();

            // The inputs are parsed again here, so the applied bounds are exactly what the fields
            // hold at submit.
            pendingFromPrice = parsePrice(fromPriceInput.getTextWithoutDecimalFormats());
            Long newToPrice = parsePrice(toPriceInput.getTextWithoutDecimalFormats());
            fromPrice = pendingFromPrice;
            toPrice = newToPrice;

            // Each applied bound shows its own chip, and its delete icon clears just that side.
            if (fromPrice != null) {
                filteredFromLayout.setVisibility(View.VISIBLE);
            } else {
                filteredFromLayout.setVisibility(View.GONE);
            }

            if (toPrice != null) {
                filteredToLayout.setVisibility(View.VISIBLE);
            } else {
                filteredToLayout.setVisibility(View.GONE);
            }

            refreshList();

            // With no bound the label is set to null, which clears its text.
            String fromString = null;
            if (fromPrice != null)
                fromString = AppUtils.getString(R.string.fromPrice) + ' ' + AppUtils.formatPrice(fromPrice) + ' ' + AppUtils.getString(R.string.toman);
            fromPriceLabel.setText(fromString);

            String toString = null;
            if (toPrice != null)
                toString = AppUtils.getString(R.string.toPrice) + ' ' + AppUtils.formatPrice(toPrice) + ' ' + AppUtils.getString(R.string.toman);
            toPriceLabel.setText(toString);

            reload(false, true);
        } else {
            String message = AppUtils.getString(R.string.priceFilterError);
            AppUtils.showMessage(message, activity);
        }
    }

    @Override
    public final void onClick(View view) {
        // The base class handles its shared clicks before the price-specific cases.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.li_price_from:
                AppUtils.showKeyboard(fromPriceInput, activity);
                break;

            case R.id.li_price_to:
                AppUtils.showKeyboard(toPriceInput, activity);
                break;

            case R.id.frm_price:

                // When the panel is closed, one click opens it and the break skips the collapse
                // below.
                if (!priceFilterExpanded) {
                    priceFilterExpanded = true;
                    AppUtils.setArrowState(getActivity(), false, priceText, priceArrow);
                    AppUtils.expand(priceLayout);
                    break;
                }

                AppUtils.collapse(priceLayout);
                priceFilterExpanded = false;
                AppUtils.setArrowState(getActivity(), true, priceText, priceArrow);
                break;

            case R.id.img_delete_price_filter_from:
                // The lower bound clears both its pending and applied values before the reload, so
                // the request leaves it out.
                pendingFromPrice = null;
                fromPrice = null;

                fromPriceInput.setText("");
                reload(false, true);
                filteredFromLayout.setVisibility(View.GONE);
                break;

            case R.id.img_delete_price_filter_to:
                // The upper bound has no pending copy; clearing toPrice and the field is enough.
                toPrice = null;
                toPriceInput.setText("");
                reload(false, true);
                filteredToLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Old items are cleared when the view is created again, so the adapter starts empty.
        products.clear();
        productAdapter = new ProductListAdapter(
                "product_manager_list", products, getActivity(), new ProductItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(productAdapter);
        // Requests the next pages as the user scrolls down.
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));

        // Sort and filter selections are held by this loader, and its listener reloads on a
        // change.
        filterModel = new ShippingItemsLoader(activity, rootView);
        filterModel.listener = new ProductFilterListener(this);
        filterModel.refreshSelection();

        // The query is reset before the first load.
        query = "";

        // The initial overlay is cleared by stopLoading once the first response arrives.
        AppUtils.setInitialLoading(view, true);
        reload(false, true);
        AppUtils.setEmptyState(view, AppUtils.getString(R.string.productManagmentEmptyListTitle), AppUtils.getString(R.string.productManagmentEmptyListDesc),
                R.drawable.ic_product_managment_empty_list);

        AppUtils.setupAddButton(MyApplication.appContext.getString(R.string.addProductTitle),
                view, new AppUtils.ActionCallback() {
                    @Override
                    public void onAction() {
                        // The dialog's choice goes to AddProductClickListener, which opens the add
                        // screen for goods or for services.
                        DialogLauncher.showExpireDatePicker(activity, false, new AddProductClickListener(ProductListFragment.this));
                    }
                });

        drawerCallbacks.setHint(AppUtils.getString(R.string.searchInProducts));
    }

    /**
     * Clears loadingNextPage so that no list-footer loader shows, then loads page 0 as a
     * refreshing load; that cancels any running request and makes ProductsCallback clear the list
     * before filling it.
     */
    public final void reload(boolean swipe, boolean showLoading) {
        loadingNextPage = false;
        loadProducts(0, true, showLoading);
    }

    @Override
    public final void onFilterReset() {
        reload(false, true);
    }

    @Override
    public final void onFilterChanged() {
        reload(false, true);
    }

    @Override
    public final void onSortChanged() {
        filterModel.showSortDialog();
    }

    /**
     * Empty text gives null, meaning no bound. Text with any non-digit character, or a number
     * above Long.MAX_VALUE, makes Long.parseLong throw NumberFormatException.
     */
    public final Long parsePrice(String priceInputText) {
        if (AppUtils.hasText(priceInputText)) {
            return Long.parseLong(priceInputText);
        }

        return null;
    }

    public final void loadProducts(int page, final boolean swipe, boolean showLoading) {

        // Requests don't overlap: a refreshing load replaces the one running, a next page asked for
        // while one is running is dropped, not queued.
        if (loading && !swipe) return;
        // Cancels the earlier request; ProductsCallback.onFailure then stays silent for it.
        AppUtils.cancel(currentCall);

        loading = true;

        if (showLoading)
            AppUtils.setLoading(getView(), true);

        // Only the first selected id of each filter is sent, and none is sent when nothing is
        // selected.
        Integer productTypeId = null;
        if (AppUtils.isNotEmpty(typeIds))
            productTypeId = typeIds.get(0);

        Integer stockStatusId = null;
        if (AppUtils.isNotEmpty(statusIds))
            stockStatusId = statusIds.get(0);

        Call<ApiResponse<ProductListResponse>> call = ShortTimeoutApiProvider.getApi().productsList(fromPrice, toPrice,
                filterModel.getSelectedSortType(), productTypeId, stockStatusId, AppUtils.normalizeQuery(query), page);

        if (call == null)
            return;

        // The list-footer loader shows only while a next page is loading.
        AppUtils.setListLoading(activity, getView(), loadingNextPage);
        // Kept so that a later refreshing load can cancel this call.
        currentCall = call;
        // The callback gets swipe as its refreshing flag; true makes it replace the list rather
        // than append to it.
        call.enqueue(new ProductsCallback(this, swipe));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public final void onRefreshRequested() {
        // A pull to refresh skips the overlay because the swipe spinner already shows.
        reload(false, false);
    }

}
