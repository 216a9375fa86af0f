/*
 * Handles results returned to the invoice edit screen. Request 9 forwards its intent to the
 * activity. Request 7 merges a serialized list of invoice items into the activity's rows, updating
 * rows for products already present and appending the rest, then schedules a selection refresh on
 * the adapter.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;

import com.evredex.android.activities.BaseEditInvoiceActivity;

import app.adapters.SelectionRefreshTask;
import app.model2.InvoiceItem;
import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;

import java.util.ArrayList;

public final class BaseEditInvoiceIntentListener extends BaseActivityResultHandler {
    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceIntentListener(BaseEditInvoiceActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller) {
        super(activityResultCaller, null);
        this.activity = activity;
    }

    @Override
    public void onRequest9(Intent intent) {
        activity.onIntentReady(intent);
    }

    @Override
    public void onRequest7(Intent data) {

        // A missing extra returns before the refresh is posted; an empty list skips the merge but
        // still posts it.
        ArrayList<InvoiceItem> result = (ArrayList<InvoiceItem>) data.getSerializableExtra("newInvoiceItems");
        if (result == null)
            return;
        if (AppUtils.isNotEmpty(result)) {
            for (InvoiceItem newItem : result) {
                // Look for an existing mergeable row of the same product
                int index = -1;
                for (int i = 0; i < activity.items.size(); i++) {
                    InvoiceItem existing = activity.items.get(i);
                    // Only a row that is neither deleted nor updated and has the same id
                    // qualifies, and the first such row wins; a duplicate id later in the same
                    // result merges into the row appended for the first one.
                    if (!existing.getModel().isDeleted() && !existing.getModel().isUpdated()
                            && newItem.getModel().getId() == existing.getModel().getId()) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    InvoiceItem existing = activity.items.get(index);
                    double addedCount = newItem.getQuantity();
                    // Example: row quantity 2, stock 10, new quantity 3 gives quantity 5 and, on
                    // an inactive invoice, stock 10 - 3 = 7; an active invoice takes the new
                    // item's own stock, and the price always takes the new item's value.
                    existing.setQuantity(existing.getQuantity() + addedCount);
                    existing.getModel().setPrice(newItem.getModel().getPrice());
                    double stock = activity.invoice.getActive()
                            ? newItem.getModel().getStock()
                            : existing.getModel().getStock() - newItem.getQuantity();
                    existing.getModel().setStock(stock);
                    activity.adapter.notifyItemChanged(index);
                } else {
                    activity.items.add(newItem);
                    activity.adapter.notifyItemInserted(activity.items.size() - 1);
                }
            }
        }
        new Handler().postDelayed(new SelectionRefreshTask(activity.adapter), 20L);
    }
}
