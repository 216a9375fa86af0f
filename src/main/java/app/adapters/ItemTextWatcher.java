/*
 * Passes each completed edit in an ItemInputAdapter row to owner.refreshPrice, together with that
 * row's holder and InvoiceItem, captured when the watcher was created; the before-change and
 * on-change callbacks do nothing.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import app.model2.InvoiceItem;

public final class ItemTextWatcher implements TextWatcher {

    public final ItemInputAdapter owner;
    public final ItemInputAdapter.InvoiceViewHolder holder;
    public final InvoiceItem item;

    public ItemTextWatcher(ItemInputAdapter owner, ItemInputAdapter.InvoiceViewHolder holder, InvoiceItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.refreshPrice(this.holder, this.item);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
