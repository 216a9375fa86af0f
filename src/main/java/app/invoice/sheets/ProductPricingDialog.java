/*
 * Shows prices and remaining stock for the variants of the product passed as "product", allowing
 * for quantities already in the invoice. Selecting a variant, reloading the models and a price
 * change all go through updatePrices. updatePrices looks the variant up in invoiceCalculator and
 * passes its stock and cart quantity to showModelPrice. On submit, the result of InvoiceItem.copy
 * goes to stockFetcher.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.model.PaymentResult;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;

public class ProductPricingDialog extends HiddenViewSheet
{
    @Override
    public final Product getProduct()
    {
        Bundle arguments = getArguments();
        Product product = null;
        if (arguments != null)
            product = arguments.getParcelable("product");
        return product;
    }

    @Override
    public final void onSubmitted()
    {
        InvoiceItem invoiceItem = getInvoiceItem();
        InvoiceItem copy = InvoiceItem.copy(invoiceItem);
        // stockFetcher is called only when InvoiceItem.copy returns non-null.
        if (copy != null)
            stockFetcher.onItemUpdated(copy, product);
    }

    @Override
    public final void onModelSelected(ProductVariant model)
    {
        updatePrices(model);
    }

    @Override
    public final void notifyModelsChanged()
    {
        super.notifyModelsChanged();
        // After a reload the first variant's prices are shown, so the product needs at least one
        // model.
        updatePrices(product.getModels().get(0));
    }

    @Override
    public final double getStockLimit()
    {
        ProductVariant model;
        // Products with several variants use the adapter's selected variant; otherwise the first
        // model is used.
        if (product.hasMultipleItem())
            model = modelAdapter.getSelectedModel();
        else
            model = getFirstModel();

        double stockLimit;
        // The limit is what remains after the cart. Stock 10 with 3 already in the invoice gives
        // 7, and a variant not in the invoice returns its full stock.
        InvoiceItem invoiceItem = invoiceCalculator.findItemById(model.getId());
        if (invoiceItem != null)
            stockLimit = invoiceItem.getModel().getStock() - invoiceItem.getQuantity();
        else
            stockLimit = model.getStock();
        return stockLimit;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onPriceChanged(PaymentResult result)
    {
        ProductVariant model;
        if (product.hasMultipleItem())
            model = modelAdapter.getSelectedModel();
        else
            model = getFirstModel();
        updatePrices(model);
    }

    public final void updatePrices(ProductVariant model)
    {
        InvoiceItem invoiceItem = invoiceCalculator.findItemById(model.getId());
        double stock = model.getStock();
        double cartQuantity;
        // A variant not yet in the invoice has a cart quantity of 0.
        if (invoiceItem != null)
            cartQuantity = invoiceItem.getQuantity();
        else
            cartQuantity = 0.0D;
        showModelPrice(getModelId(model), stock, cartQuantity, model.isLimited());
    }
}
