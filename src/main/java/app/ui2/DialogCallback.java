/*
 * Carries the invoice row holder as the actions sheet's listener; declares no methods of its own.
 */
package app.ui2;

import app.invoice.sheets.InvoiceActionsSheet;

public final class DialogCallback implements InvoiceActionsSheet.InvoiceActionsListener {
    public final InvoiceItemViewHolder owner;

    public DialogCallback(InvoiceItemViewHolder owner) {
        this.owner = owner;
    }

}
