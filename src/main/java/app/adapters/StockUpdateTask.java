/*
 * Runs over every invoice line of ItemInputAdapter. For limited variants whose id appears as a
 * string in ids, it shows a stock error on the row's StockInputController; the error is hidden on
 * every other bound row. The message comes from formatText: service orders show it unformatted.
 * Otherwise it names the remaining quantity from computeLineTotal with the unit title, or becomes
 * the stock-ended text when that total is zero or less.
 */
package app.adapters;

import android.view.View;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.model2.Invoice;
import app.model2.InvoiceItem;
import app.model2.ProductVariant;
import app.model2.Choice;
import app.ui2.AppUtils;
import app.ui2.StockInputController;

public final class StockUpdateTask implements Runnable {
  public final ItemInputAdapter owner;
  public final ArrayList ids;
  public final String formatText;
  public final Invoice order;

  @Override
  public final void run() {

    for (int modelIndex = 0; modelIndex < owner.items.size(); modelIndex++) {
      ItemInputAdapter.InvoiceViewHolder holder = owner.holderAt(modelIndex);
      InvoiceItem item = owner.items.get(modelIndex);

      ProductVariant model = item.getModel();

      String stockText = null;

      // Lines without a variant or without a bound holder are left untouched.
      if(model == null || holder == null)
        continue;

      boolean limited = model.isLimited();

      if (limited) {
        int id = model.getId();
        boolean containsAny = false;
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
          // ids holds strings, so the int id is compared as its decimal text: id 42 matches "42".
          if (((String) iterator.next()).equals(String.valueOf(id))) {
            containsAny = true;
            break;
          }
        }

        if (containsAny) {
          double total = owner.computeLineTotal(item);

          stockText = formatText;
          if (!order.getIsService()) {
            Choice unit = model.getUnit();
            if (total <= 0.0) {
              stockText = AppUtils.getString(R.string.stockEndedText);
            } else if (unit != null) {
              stockText = String.format(formatText, AppUtils.formatNumber(total) + " " + unit.getTitle());
            } else {
              // With no unit the error text becomes null, which leaves the TextView empty.
              stockText = null;
            }
          }

          StockInputController controller = holder.productEditor;

          controller.showAvailableStock(total, model.isLimited());
          controller.stockErrorText.setText(stockText);
          controller.setErrorColor();

          controller.increaseModelValueParent.setVisibility(View.VISIBLE);
          // errorVisible records that this row now shows the stock error.
          controller.errorVisible = true;
        } else {
          holder.productEditor.hideIncreaseError();
        }
      } else {
        holder.productEditor.hideIncreaseError();
      }
    }
  }

  public StockUpdateTask(ItemInputAdapter ownerRef,
                  ArrayList idsRef,
                  Invoice orderRef,
                  String formatResId) {

    this.owner = ownerRef;
    this.ids = idsRef;
    this.order = orderRef;
    this.formatText = formatResId;
  }
}
