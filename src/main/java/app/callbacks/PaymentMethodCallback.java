/*
 * Keeps a reference to the payment method activity as the adapter's listener, and overrides no
 * listener methods here.
 */
package app.callbacks;

import com.evredex.android.activities.PaymentMethodActivity;

import app.adapters.PaymentMethodAdapter;

public final class PaymentMethodCallback implements PaymentMethodAdapter.PaymentMethodListener {
  public final PaymentMethodActivity activity;

  public PaymentMethodCallback(PaymentMethodActivity activity) {
    this.activity = activity;
  }
}
