/*
 * Adds a picked service variant to the invoice being built on an AddServicesForInvoiceActivity, as
 * one invoice item with quantity 1.
 */
package app.callbacks;

import com.evredex.android.activities.AddServicesForInvoiceActivity;
import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import app.adapters.ProductModelAdapter;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;

public final class AddServicesListener implements ProductModelAdapter.ProductModelSelectListener {
    public final AddServicesForInvoiceActivity activity;
    public final Product item;

    @Override
    public final void onModelSelected(ProductVariant model) {
        BaseAddProductForInvoiceActivity baseActivity = activity;
        // A copy made by Product.deepCopy goes to addProduct, so the item held by this listener is
        // not handed over itself.
        Product product = Product.deepCopy(item);
        // A selected service is added with a quantity of one.
        InvoiceItem invoiceItem = new InvoiceItem();
        invoiceItem.setQuantity(1.0);
        invoiceItem.setModel(model);
        // addProduct is called through the base screen type, with an item that carries the chosen
        // variant.
        baseActivity.addProduct(invoiceItem, product);
    }

    public AddServicesListener(AddServicesForInvoiceActivity activity, Product item) {
        this.activity = activity;
        this.item = item;
    }
}
