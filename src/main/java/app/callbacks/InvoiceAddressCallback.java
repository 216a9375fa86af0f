/*
 * Holds the invoice detail fragment as a print-sender dialog listener and overrides no listener
 * methods.
 */
package app.callbacks;

import app.dialog.PrintSenderDialog;

public final class InvoiceAddressCallback implements PrintSenderDialog.PrintSenderListener {
  public final InvoiceDetailFragment owner;

  public InvoiceAddressCallback(InvoiceDetailFragment owner) {
    this.owner = owner;
  }
}
