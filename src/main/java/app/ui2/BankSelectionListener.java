/*
 * Receives the bank picked in a BankSelectSheet, casts it to NamedId, and copies its id and name
 * into a BankViewHolder, showing the name in both bank name text views.
 */
package app.ui2;

import app.invoice.sheets.BankSelectSheet;
import app.model2.NamedId;

public final class BankSelectionListener implements BankSelectSheet.Listener {
    public final BankViewHolder owner;

    public BankSelectionListener(BankViewHolder bankViewHolder) {
        this.owner = bankViewHolder;
    }

    @Override
    public void onItemClick(Object item) {
        NamedId namedId = (NamedId) item;
        owner.bankId = namedId.getId();
        owner.bankName = namedId.getName();
        owner.bankNameText.setText(owner.bankName);
        owner.creditCreditCardBankNameText.setText(owner.bankName);
    }
}
