/*
 * Routes activity results for the invoice detail screen to the fragment that owns this handler.
 * Request 25 reads the parcelable "invoiceAddress" extra and hands it to the shipping binder.
 * Requests 8, 9 and 10 each pass the whole intent to the same invoice binder.
 */
package app.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model2.InvoiceAddress;
import app.ui2.BaseActivityResultHandler;

public final class ActivityResultHandler extends BaseActivityResultHandler {
  public final InvoiceDetailFragment owner;

  @Override
  public final void onRequest25(Intent intent) {
    this.owner.bindShippingInfo((InvoiceAddress) intent.getParcelableExtra("invoiceAddress"));
  }

  @Override
  public final void onRequest8(Intent intent) {
    this.owner.bindInvoiceFromIntent(intent);
  }

  @Override
  public final void onRequest9(Intent intent) {
    this.owner.bindInvoiceFromIntent(intent);
  }

  @Override
  public final void onRequest10(Intent intent) {
    this.owner.bindInvoiceFromIntent(intent);
  }

  public ActivityResultHandler(InvoiceDetailFragment owner, FragmentActivity act) {
    // No second argument is passed to the base handler; only the activity is given to it.
    super(act, null);
    this.owner = owner;
  }
}
