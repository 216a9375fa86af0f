/*
 * Edits an item already in the invoice. The product is found in invoiceCalculator by the product
 * id of the item's variant. When models load, the item's variant is preselected and its quantity
 * pre-filled. Prices are always shown with a cart quantity of 0. Submitting passes the result of
 * InvoiceItem.copy to stockFetcher.onItemUpdated, and onDismissed reports the item through
 * onItemRemoved.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.model.PaymentResult;
import app.adapters.ProductModelAdapter;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;

public class StockPricingDialog extends ChooseProductModelSheet
{
    @Override
    public final Product getProduct()
    {
        InvoiceItem invoiceItem = getInvoiceItem();
        ProductVariant model = invoiceItem.getModel();
        int productId = model.getProductId();
        // The lookup key is the product id taken from the invoice item's variant.
        return invoiceCalculator.getItemByKey(productId);
    }

    @Override
    public final double getStockLimit()
    {
        double stockLimit;
        // Unlike ProductPricingDialog, the limit is the variant's full stock and is not reduced by
        // the cart quantity.
        if (product.hasMultipleItem())
            stockLimit = modelAdapter.getSelectedModel().getStock();
        else
            stockLimit = getFirstModel().getStock();
        return stockLimit;
    }

    @Override
    public final void onSubmitted()
    {
        InvoiceItem invoiceItem = getInvoiceItem();
        InvoiceItem copy = InvoiceItem.copy(invoiceItem);
        stockFetcher.onItemUpdated(copy, product);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onPriceChanged(PaymentResult result)
    {
        ProductVariant model = getSelectedModel();
        // Stock and the limited flag come from the price result, not from the variant.
        showModelPrice(getModelId(model), result.getStock(), 0.0D, result.isLimited());
    }

    @Override
    public final void notifyModelsChanged()
    {
        super.notifyModelsChanged();
        final InvoiceItem invoiceItem = getInvoiceItem();
        ProductVariant model = invoiceItem.getModel();
        if (product.hasMultipleItem())
        {
            ProductModelAdapter adapter = modelAdapter;
            int modelId = model.getId();
            // Marks the row whose id matches the item's variant as selected. The loop does not
            // stop at a match, so if ids repeat, the last match is selected.
            for (int index = 0; index < adapter.models.size(); index++)
            {
                if (modelId == adapter.models.get(index).getId())
                {
                    adapter.selectedIndex = index;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Pre-fills the count field with the invoice item's current quantity.
        presenter.countEdit.setText(String.valueOf(invoiceItem.getQuantity()));
        showModelPrice(getModelId(model), model.getStock(), 0.0D, model.isLimited());
    }

    @Override
    public final void onModelSelected(ProductVariant model)
    {
        showModelPrice(getModelId(model), model.getStock(), 0.0D, model.isLimited());
    }

    @Override
    public final void onDismissed()
    {
        // Hands the invoice item and the product to stockFetcher.onItemRemoved.
        InvoiceItem invoiceItem = getInvoiceItem();
        stockFetcher.onItemRemoved(invoiceItem, product);
    }
}
