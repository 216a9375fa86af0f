/*
 * Handles the stock, price and delete actions of one invoice line in ItemInputAdapter, holding the
 * adapter, the row's holder and its InvoiceItem. A stock request opens the editor's stock options,
 * and a selected PaymentResult copies its stock and limited flag into the line's variant and
 * rebinds the row. Delete first asks for confirmation with a formatted title. The confirmed delete
 * removes the row and posts SelectionRefreshTask, which renumbers the attached rows and resets
 * their backgrounds. The price buttons toggle editability through setEditable.
 */
package app.adapters;

import android.os.Handler;

import api.model.PaymentResult;
import app.model2.InvoiceItem;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.ui2.StockInputController;

public final class ModelPriceCallback implements StockInputController.StockActionListener {
  public final ItemInputAdapter owner;
  public final ItemInputAdapter.InvoiceViewHolder holder;
  public final InvoiceItem item;

  @Override
  public final void onIncreaseModelValue() {
    double availableStock = item.getModel().getStock();
    Integer id = item.getModel().getId();

    String numberText = holder.numberText.getText().toString();

    holder.productEditor.showStockOptions(
            availableStock,
            numberText,
            item.getModel().getProduct(),
            id);
  }

  @Override
  public final void onProductSelected(PaymentResult selected) {
    boolean limited = selected.isLimited();
    double availableStock = selected.getStock();

    ProductVariant updatedModel = item.getModel();
    updatedModel.setStock(availableStock);
    updatedModel.setLimited(limited);

    owner.notifyItemChanged(holder.getAdapterPosition());
  }

  @Override
  public final void onConfirmDelete() {

    // The position is read at confirm time rather than bind time, so rows removed since binding do
    // not shift the index.
    int position = holder.getAdapterPosition();

    owner.items.remove(position);

    owner.notifyItemRemoved(position);

    // Runs 20 ms later on the current thread's looper, after this handler has returned.
    new Handler().postDelayed(new SelectionRefreshTask(owner), 20L);
  }

  public ModelPriceCallback(ItemInputAdapter ownerRef, ItemInputAdapter.InvoiceViewHolder holderItem, InvoiceItem itemRef) {

    this.owner = ownerRef;
    this.holder = holderItem;
    this.item = itemRef;


  }

  @Override
  public final void onPriceMines() {
    owner.setEditable(false, holder, item);
  }

  @Override
  public final void onPricePlus() {
    owner.setEditable(true, holder, item);
  }

  @Override
  public final void onDelete() {
    String modelInfo = AppUtils.formatModelTitle(
            item.getModel().getProduct().getTitle(),
            item.getModel().getTitle(),
            item.getModel().getProduct().getCode());

    holder.productEditor.confirmDelete(modelInfo);
  }

  @Override
  public final void onReset() {
  }
}
