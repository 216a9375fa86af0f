/*
 * Relays the stock input controller's actions back to the model-choosing sheet it holds, and keeps
 * no state of its own. Delete asks the presenter to confirm, using a message built from the
 * product and model titles, and a confirmed delete closes the sheet. The plus and minus steps
 * change the count field and then revalidate it against stock. A stock result writes the new stock
 * and limited flag onto the selected variant in the sheet's lists, in the shared reader's matching
 * invoice item and in its cached product, then notifies the sheet.
 */
package app.invoice.sheets;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import java.util.Objects;

import api.model.PaymentResult;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.ui2.JsonResponseReader;
import app.ui2.StockInputController;

/**
 * Every callback reads the sheet's fields, so callbacks that touch product, presenter or the
 * adapter need the sheet's onViewCreated to have assigned them first.
 */
public final class ChooseModelCallback implements StockInputController.StockActionListener {
    public final ChooseProductModelSheet sheet;

    public ChooseModelCallback(ChooseProductModelSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDelete() {
        // The last argument tells the message builder whether the product has several models, so
        // the text can differ for a single-variant product.
        sheet.presenter.confirmDelete(AppUtils.buildDeleteMessage(
                sheet.product.getTitle(),
                sheet.getSelectedModel().getTitle(),
                sheet.product.hasMultipleItem()));
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onConfirmDelete() {
        // The sheet's hook runs before the fragment closes; in the sheet shown its body is empty,
        // so only an override adds work here.
        sheet.onDismissed();
        sheet.dismiss();
    }

    @Override
    public final void onIncreaseModelValue() {
        double currentStock = sheet.getSelectedModel().getStock();
        Integer modelId = sheet.getSelectedModel().getId();
        // The current stock, the product number text and the model id together let the presenter
        // offer stock options for exactly this variant.
        sheet.presenter.showStockOptions(currentStock, sheet.productNumber.getText().toString(), sheet.product, modelId);
    }

    @Override
    public final void onPriceMines() {
        // With false the count field steps down, and refreshPrice then checks the new count
        // against the stock rules.
        AppUtils.stepCount(sheet.activity, sheet.presenter.countEdit, false);
        sheet.refreshPrice();
    }

    @Override
    public final void onPricePlus() {
        AppUtils.stepCount(sheet.activity, sheet.presenter.countEdit, true);
        sheet.refreshPrice();
    }

    @Override
    public final void onProductSelected(PaymentResult result) {
        // Nothing happens until the sheet has its shared reader, which is only assigned in the
        // sheet's onViewCreated.
        if (sheet.invoiceCalculator != null) {
            // The model updates and onPriceChanged run only while the dialog exists, but the
            // search reset below runs either way.
            if (sheet.getDialog() != null) {
                if (sheet.product.hasMultipleItem()) {
                    // Both the adapter's list and the product's own model list are updated, so
                    // whichever one is read later carries the new stock.
                    sheet.applyPriceToModels(sheet.models, result);
                    sheet.applyPriceToModels(sheet.product.getModels(), result);
                } else {
                    // A single-variant product's selected model is always its first model, so that
                    // one is updated directly.
                    ProductVariant first = sheet.getFirstModel();
                    first.setStock(result.getStock());
                    first.setLimited(result.isLimited());
                }

                ProductVariant selectedModel = sheet.getSelectedModel();

                JsonResponseReader invoiceCalculator = sheet.invoiceCalculator;
                double newStock = result.getStock();
                boolean limited = result.isLimited();

                // Only the first invoice item whose variant id matches is updated, after which the
                // loop stops.
                if (selectedModel != null && AppUtils.isNotEmpty((java.util.List) invoiceCalculator.first)) {
                    for (int i = 0; i < ((java.util.List<InvoiceItem>) invoiceCalculator.first).size(); i++) {
                        InvoiceItem invoiceItem = ((java.util.List<InvoiceItem>) invoiceCalculator.first).get(i);
                        ProductVariant model = invoiceItem.getModel();
                        if (model != null && Objects.equals(model.getId(), selectedModel.getId())) {
                            model.setStock(newStock);
                            model.setLimited(limited);
                            break;
                        }
                    }
                }

                // The cached product is found by the variant's product id, and every variant in it
                // with a matching id is updated, not just the first.
                Product product = invoiceCalculator.getItemByKey(selectedModel.getProductId());

                if (product != null && AppUtils.isNotEmpty(product.getModels())) {
                    for (ProductVariant model : product.getModels()) {
                        if (Objects.equals(model.getId(), selectedModel.getId())) {
                            model.setStock(newStock);
                            model.setLimited(limited);
                        }
                    }
                }

                // The sheet is notified only after all copies carry the new stock and limited
                // flag.
                sheet.onPriceChanged(result);
            }


            if (sheet.activity instanceof BaseAddProductForInvoiceActivity) {
                // The instanceof check already rules out null, and the destroyed check keeps the
                // search reset away from an activity that is gone.
                if (sheet.activity != null && !sheet.activity.isDestroyed()) {
                    ((BaseAddProductForInvoiceActivity) sheet.activity).resetSearch();
                }
            }
        }
    }
}
