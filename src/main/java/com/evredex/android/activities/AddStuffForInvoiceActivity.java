/*
 * Lets the user add products to a stuff invoice: tapping a listed item or a recent product opens a
 * pricing dialog, and the class supplies the network calls that its base class runs. invoiceItems,
 * activity, searchQuery, pageIndex and addProductTask are inherited, and this subclass only reads
 * them. The two submit calls take the customer id, client fields, date, expiry and social id from
 * the launching Intent, which the invoice form fills in its buildIntent, and send them with
 * buildInvoiceItemsParams().
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.invoice.sheets.ProductPricingDialog;
import app.invoice.sheets.StockPricingDialog;
import app.callbacks.AddStuffInvoiceAdapterListener;
import app.callbacks.AddStuffInvoiceListener;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import api.model.InvoiceParcel;
import api.model.InvoiceParcelHolder;
import api.model.ProductListResponse;
import retrofit2.Call;

public class AddStuffForInvoiceActivity extends BaseAddProductForInvoiceActivity {
    public static final int ZERO_INDEX = 0;
    /**
     * Records the list position passed to onProductSelected, starting at ZERO_INDEX.
     */
    public int selectedIndex = ZERO_INDEX;

    @Override
    public final void onProductSelected(InvoiceItem invoiceItem, int index) {
        selectedIndex = index;
        // The title counts items already added, but an empty list still shows 1: with 0 items the
        // format gets 1, with 3 items it gets 3.
        int count = invoiceItems.isEmpty() ? 1 : invoiceItems.size();
        String title = String.format(AppUtils.getStringRes(R.string.chooseProductNumberAdded), count);
        FragmentActivity host = activity;
        AddStuffInvoiceListener listener = new AddStuffInvoiceListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoiceItem", invoiceItem);
        bundle.putString("title", title);
        // True whenever the host is this class or one of its subclasses.
        bundle.putBoolean("isFromStuff", host instanceof AddStuffForInvoiceActivity);
        StockPricingDialog dialog = new StockPricingDialog();
        // The dialog gets its callback through the stockFetcher field, which is set before show().
        dialog.stockFetcher = listener;
        dialog.setArguments(bundle);
        dialog.show(host.getSupportFragmentManager(), null);
        AppUtils.hideKeyboard(this);
    }

    @Override
    public final void onRecentSelected(Product product) {
        int count = invoiceItems.isEmpty() ? 1 : invoiceItems.size();
        String title = String.format(AppUtils.getStringRes(R.string.chooseProductNumberAdded), count);
        FragmentActivity host = activity;
        // A new empty InvoiceItem goes with the recent product, while onProductSelected passes the
        // tapped item itself.
        InvoiceItem invoiceItem = new InvoiceItem();
        AddStuffInvoiceAdapterListener listener = new AddStuffInvoiceAdapterListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoiceItem", invoiceItem);
        bundle.putParcelable("product", product);
        bundle.putString("title", title);
        // Set to true outright here, without the instanceof check used in onProductSelected.
        bundle.putBoolean("isFromStuff", true);
        ProductPricingDialog dialog = new ProductPricingDialog();
        dialog.stockFetcher = listener;
        dialog.setArguments(bundle);
        dialog.show(host.getSupportFragmentManager(), null);
    }

    @Override
    public final void onListUpdated() {
        // Launches AddStuffActivity through the inherited launcher, carrying 3 as a "requestCode"
        // extra.
        addProductTask.launch((new Intent(activity, AddStuffActivity.class))
                .putExtra("requestCode", 3));
    }

    @Override
    public final Call<ApiResponse<InvoiceParcel>> getRecentProductsCall() {
        // Builds a new-invoice request; the fifth argument is always ZERO_INDEX, and any missing
        // int extra is sent as 0.
        return ShortTimeoutApiProvider.getApi().addInvoice(getCustomerId(),
                getIntent().getStringExtra("clientPhone"),
                getIntent().getStringExtra("clientName"),
                getIntent().getStringExtra("date"),
                ZERO_INDEX,
                getIntent().getIntExtra("expireHour", ZERO_INDEX),
                getIntent().getIntExtra("expireDay", ZERO_INDEX),
                getIntent().getIntExtra("socialId", ZERO_INDEX),
                buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<InvoiceParcelHolder>> getCustomerProductsCall() {
        // Adds items to the invoice named by the invoiceId extra; without that extra the id sent
        // is 0.
        return ShortTimeoutApiProvider.getApi().addProduct(getIntent().getIntExtra("invoiceId", ZERO_INDEX),
                buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<ProductListResponse>> getSearchCall() {
        // Searches with the normalized query at the current inherited page index.
        return ShortTimeoutApiProvider.getApi().productsStuffList(AppUtils.normalizeQuery(searchQuery), pageIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
