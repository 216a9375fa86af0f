/*
 * Lets a single service be chosen for an invoice, on top of BaseAddProductForInvoiceActivity. A
 * recent product is added only while the invoice has no items: through a picker dialog when it has
 * several models, or directly with quantity 1 otherwise. The class also supplies the base class's
 * requests: a paged service search, an addInvoice call built from intent extras, and an addService
 * call for an existing invoice id.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import com.evredex.android.R;

import api.model.InvoiceParcel;
import api.model.InvoiceParcelHolder;
import api.model.ProductListResponse;
import app.callbacks.AddServicesListener;
import app.dialog.CustomDialog;
import retrofit2.Call;
import app.invoice.sheets.ProductPickerDialog;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class AddServicesForInvoiceActivity extends BaseAddProductForInvoiceActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productsAdapter.removable = true;
    }

    @Override
    public final void onProductSelected(InvoiceItem model, int position) {
        ((ArrayList) productManager.first).clear();
        ((HashMap) productManager.second).clear();
        refreshProductList();
    }

    @Override
    public final void onRecentSelected(Product product) {
        // A second service is refused with the limit dialog, so this path leaves the invoice with
        // at most one item.
        if (invoiceItems.isEmpty()) {
            if (product.hasMultipleItem()) {
                // The title is formatted with 1 because this path only adds the first item.
                String dialogTitle = String.format(AppUtils.getString(R.string.chooseProductNumberAdded), 1);
                InvoiceItem invoice = new InvoiceItem();
                Bundle b = new Bundle();
                b.putParcelable("invoiceItem", invoice);
                b.putParcelable("product", product);
                b.putString("title", dialogTitle);
                b.putBoolean("isFromStuff", false);
                ProductPickerDialog dialog = new ProductPickerDialog();
                dialog.selectionListener = new AddServicesListener(this, product);
                dialog.setArguments(b);
                dialog.show(activity.getSupportFragmentManager(), null);
            } else {
                // A single-model product uses its first model directly, so getModels must not be
                // empty here.
                ProductVariant pType = (ProductVariant) product.getModels().get(0);
                InvoiceItem model = new InvoiceItem();
                model.setQuantity(1);
                model.setModel(pType);
                addProduct(model, product);
            }
        } else {
            new CustomDialog(this.activity, app.utils.AppUtils.createLimitDialogInfo(), null).show();
        }
    }

    @Override
    public final void onListUpdated() {
        // Opens AddServicesActivity with requestCode 3 through the addProductTask launcher.
        addProductTask.launch(new Intent(activity, AddServicesActivity.class).putExtra("requestCode", 3));
    }

    @Override
    public final Call<ApiResponse<ProductListResponse>> getSearchCall() {
        // The search text passes through toIntOrZero before being sent with the current pageIndex.
        return ShortTimeoutApiProvider.getApi().productServicesList(AppUtils.toIntOrZero(searchQuery), pageIndex);
    }

    @Override
    public final Call<ApiResponse<InvoiceParcel>> getRecentProductsCall() {
        // Builds addInvoice from intent extras with 1 as the fifth argument; missing expiry hour,
        // expiry day and social id extras become 0.
        return ShortTimeoutApiProvider.getApi().addInvoice(getCustomerId(), getIntent().getStringExtra("clientPhone"), getIntent().getStringExtra("clientName"), getIntent().getStringExtra("date"), 1, getIntent().getIntExtra("expireHour", DEFAULT_VALUE), getIntent().getIntExtra("expireDay", DEFAULT_VALUE), getIntent().getIntExtra("socialId", DEFAULT_VALUE), buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<InvoiceParcelHolder>> getCustomerProductsCall() {
        return ShortTimeoutApiProvider.getApi().addService(getIntent().getIntExtra("invoiceId", DEFAULT_VALUE), buildInvoiceItemsParams());
    }
}
