/*
 * Handles a tap in the bank picker list: it casts the tapped item to NamedId, passes it to the
 * owning sheet's listener, and then closes that sheet.
 */
package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.NamedId;

public final class BankChoiceListener implements ItemAdapter.OnItemClickListener {
    public final BankSelectSheet owner;

    public BankChoiceListener(BankSelectSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object item) {
        // Items must be NamedId, otherwise a
        // ClassCastException is thrown.
        NamedId ni = (NamedId) item;
        // The owner's listener is read at tap time, so it has to be set before the list is shown
        // or this line throws a NullPointerException.
        owner.listener.onItemClick(ni);
        owner.dismiss();

    }
}
