/*
 * Edits a service invoice, and validation here allows only one service item. It plugs into the
 * base edit-invoice flow by supplying the layout, the submit call, the exit check, and discount
 * and invoice validation. createSubmitCall gathers values from the base screen into an
 * editServiceInvoice request, adding item fields only when the screen is not read-only.
 * shouldConfirmExit combines an item id comparison with the base hasChanges check.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import app.ui2.AppUtils;
import app.model2.InvoiceItem;
import app.model2.ProductVariant;
import api.model.CheckoutResult;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.webservice.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import retrofit2.Call;

public class EditServiceInvoiceActivity extends BaseEditInvoiceActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_edit_service_invoice;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item adapter is made read-only right after the base setup.
        adapter.readOnly = true;
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createSubmitCall() {
        String note = getNoteText();
        String invoiceDate = AppUtils.normalizeNumber(customerInfo.getTrimmedPhone());
        String receiver = customerInfo.lastClientName;
        long discount = parseNumberOrZero(offerInput);
        int paymentMethodId = paymentHelper.socialId;
        // Quantity is fixed at 1 for the single service line.
        int quantity = 1;
        Integer sendHour = getHourOrNull();
        Integer sendDay = getDayOrNull();
        // Archived invoices send recurring as 1, others send null.
        Integer recurring = invoice.getIsArchived() ? Integer.valueOf(1) : null;
        Api api = ShortTimeoutApiProvider.getApi();
        int id = getInvoiceId();
        String title = invoiceTitle;
        List<String> logos = shopLogoHelper.getReceiptNames();

        Integer customerId = customerInfo.clientId;
        if (customerId == null)
            customerId = null;
        HashMap<String, String> items = new HashMap<>();
        // The form keys describe only the adapter's first item with sort number 1; in read-only
        // mode the map is sent empty.
        if (!isReadOnly()) {
            items.put("invoice_items[0][product_model_id]", String.valueOf(adapter.items.get(0).getModel().getId()));
            items.put("invoice_items[0][quantity]", String.valueOf(quantity));
            items.put("invoice_items[0][sort_number]", String.valueOf(1));
        }
        return api.editServiceInvoice(id, note, invoiceDate, receiver, discount, quantity, title,
                paymentMethodId, logos, sendHour, sendDay, customerId, recurring, items);
    }

    @Override
    public final boolean shouldConfirmExit() {
        // Before the invoice has loaded there is nothing to lose, so exit needs no confirmation.
        if (!invoiceLoaded) {
            return false;
        }
        boolean itemsChanged = false;
        if (!isReadOnly()) {
            List<InvoiceItem> oldItems = invoice.getInvoiceItems();
            List<InvoiceItem> newItems = adapter.buildItems();
            // Items count as changed when the model ids differ, e.g. [12] before and [15] now.
            itemsChanged = AppUtils.notEqualAsJson(extractIds(oldItems), extractIds(newItems));
        }
        return itemsChanged || hasChanges();
    }

    @Override
    public final boolean isDiscountValid() {
        // A discount up to the adapter total is valid: with a total of 500, 500 passes and 501
        // fails.
        return adapter.computeTotal() >= parseNumber(offerInput);
    }

    @Override
    public final boolean validateInvoice() {
        boolean result = super.validateInvoice();
        if (!result) {
            return false;
        }
        // More than one item is refused with a toast, even after base validation passes.
        if (items.size() > 1) {
            String info = AppUtils.getStringRes(R.string.serviceCountInEditInvoiceToastError);
            AppUtils.showToast(info, context);
            return false;
        }
        return true;
    }

    /**
     * Items without a model are skipped, so they never affect the comparison.
     */
    public final ArrayList<Integer> extractIds(List<InvoiceItem> items) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (InvoiceItem item : items) {
            ProductVariant model = item.getModel();
            if (model != null) {
                ids.add(model.getId());
            }
        }
        return ids;
    }
}
