/*
 * Dialog callback for deleting one product model row. Only a confirmed delete acts, calling
 * ProductModelFormAdapter.deleteItem with the adapter, holder and model captured at construction;
 * cancel and dismiss do nothing.
 */
package app.adapters;

import app.model2.ProductVariant;
import app.ui2.AppUtils;

public final class ModelDeleteCallback implements AppUtils.ActionListener {
  public final ProductModelFormAdapter adapter;
  public final ProductModelFormAdapter.ModelViewHolder holder;
  public final ProductVariant model;

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onConfirmDelete() {

    ProductModelFormAdapter.deleteItem(adapter, holder, model);

  }

  @Override
  public final void onDismiss() {
  }

  public ModelDeleteCallback(ProductModelFormAdapter adapterRef, ProductModelFormAdapter.ModelViewHolder holderItem, ProductVariant modelData) {

    this.adapter = adapterRef;
    this.holder = holderItem;
    this.model = modelData;
  }
}
