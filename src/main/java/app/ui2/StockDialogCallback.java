/*
 * Carries the result of the stock value sheet back to StockInputController. A confirmed amount is
 * submitted as a mode 1 stock increment for the stored product id, while item removal and update
 * events are ignored.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.evredex.android.listeners.InvoiceItemListener;
import app.model2.InvoiceItem;
import app.model2.Product;

public final class StockDialogCallback implements InvoiceItemListener {
    public final StockInputController owner;
    public final Integer productId;

    public StockDialogCallback(StockInputController stockInputController, Integer productId) {
        this.owner = stockInputController;
        this.productId = productId;
    }

    @Override
    public final void onItemRemoved(InvoiceItem invoiceItem, Product product) {

    }

    @Override
    public final void onItemUpdated(InvoiceItem invoiceItem, Product product) {

    }

    @Override
    public final void onDialogConfirmed(double stockAmount, Dialog dialog, View view) {
        // Apart from the amount, the only difference from the unlimited choice in showStockOptions
        // is this mode of 1, where that choice submits mode 0.
        StockInputController.submitStockIncrement(this.owner, 1, stockAmount, dialog, view, this.productId);
    }

}
