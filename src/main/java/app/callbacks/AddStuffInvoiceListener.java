package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.evredex.android.activities.AddStuffForInvoiceActivity;
import com.evredex.android.listeners.InvoiceItemListener;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CALLBACK: Listens to invoice item changes reported to {@link AddStuffForInvoiceActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onDialogConfirmed: ignored for this listener.
 * - onItemUpdated: replaces the selected item, drops duplicates and refreshes the UI.
 * - onItemRemoved: removes the {@link ProductVariant} and the parent {@link Product} lookup entry if no other variants remain.
 */
public final class AddStuffInvoiceListener implements InvoiceItemListener {
    /**
     * Both handlers read and change this activity's invoiceItems, selectedIndex and
     * productManager.
     */
    public final AddStuffForInvoiceActivity activity;

    public AddStuffInvoiceListener(AddStuffForInvoiceActivity context) {
        this.activity = context;
    }

    @Override
    public void onDialogConfirmed(double amount, Dialog dialog, View parentView) {
    }

    // Handles a request to remove a unit from an invoice.
    @Override
    public void onItemRemoved(InvoiceItem oldItem, Product parent) {
        var context = activity;

        // If this unit was the last one belonging to its parent, also remove the parent from the lookup
        boolean preventRemove = false;

        // 1 - Get the fresh data
        ArrayList<InvoiceItem> sourceCollection = (ArrayList<InvoiceItem>) context.productManager.first;
        // A variant belongs to the parent when its getProductId() equals this id.
        int targetId = parent.getId();

        // 2 - Count references
        if (AppUtils.isNotEmpty(sourceCollection)) {
            // The count includes the variant being removed. For example, two variants of the
            // product give 2, so the parent stays in the lookup. Items with a null model are
            // skipped.
            int productCount = 0;
            for (int i = 0; i < sourceCollection.size(); i++) {
                ProductVariant variant = sourceCollection.get(i).getModel();
                if (variant != null && variant.getProductId() == targetId) {
                    productCount++;
                }
            }

            // If >1, keep parent. Otherwise delete parent.
            preventRemove = productCount > 1;
        }

        // 3 - Update Lookup
        if (!preventRemove) {
            ((HashMap) context.productManager.second).remove(targetId);
        }

        // Remove the {@link ProductVariant} which is associated with the {@link Product}.
        if (AppUtils.isNotEmpty(context.invoiceItems)) {
            // This loop only checks that selectedIndex lies inside invoiceItems. If it does not,
            // nothing is removed and the list is not refreshed.
            for (int index = 0; index < context.invoiceItems.size(); index++) {
                if (context.selectedIndex == index) {
                    // oldItem must carry a model. Only the first productManager item with the same
                    // variant id is removed.
                    int modelId = oldItem.getModel().getId();
                    ArrayList<InvoiceItem> items = (ArrayList<InvoiceItem>) context.productManager.first;
                    if (AppUtils.isNotEmpty(items)) {
                        for (int i = 0; i < items.size(); i++) {
                            ProductVariant variant = items.get(i).getModel();
                            if (variant != null && modelId == variant.getId()) {
                                // The loop breaks right after the single removal, so the index
                                // shift from remove() is never read.
                                items.remove(i);
                                break;
                            }
                        }
                    }
                    context.refreshProductList();
                    break;
                }
            }
        }
    }

    // Handles a request to add or edit a unit in an invoice.
    @Override
    public void onItemUpdated(InvoiceItem updatedItem, Product parent) {
        var context = activity;

        // Replace the item at the selected position.
        if (AppUtils.isNotEmpty(context.invoiceItems)) {
            // As in removal, a selectedIndex outside invoiceItems means nothing is replaced.
            for (int index = 0; index < context.invoiceItems.size(); index++) {
                if (context.selectedIndex == index) {
                    context.invoiceItems.set(index, updatedItem);
                    break;
                }
            }
        }

        // Any other item which has the same ProductVariant is removed from the invoice items.
        if (AppUtils.isNotEmpty(context.invoiceItems)) {
            // The loop walks backwards so remove(index) never shifts an element that has not been
            // visited yet. Every entry with updatedItem's variant id is dropped, except the one at
            // selectedIndex.
            for (int index = context.invoiceItems.size() - 1; index >= 0; index--) {
                InvoiceItem uItem = context.invoiceItems.get(index);
                if (uItem.getModel() != null &&
                        updatedItem.getModel() != null &&
                        uItem.getModel().getId() == updatedItem.getModel().getId()) {
                    if (context.selectedIndex != index) {
                        context.invoiceItems.remove(index);
                    }
                }
            }
        }

        // The list is refreshed on every call, even when nothing was replaced or removed.
        context.refreshProductList();
    }
}
