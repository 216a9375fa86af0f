package com.evredex.android.listeners;

import android.app.Dialog;
import android.view.View;

import app.model2.InvoiceItem;
import app.model2.Product;

/**
 * Told when an invoice item is confirmed, removed or updated in a pricing dialog.
 */
public interface InvoiceItemListener {
    void onDialogConfirmed(double amount, Dialog dialog, View parentView);

    void onItemRemoved(InvoiceItem oldItem, Product parent);

    void onItemUpdated(InvoiceItem updatedItem, Product parent);
}
