/*
 * Starts the payment screen for a tapped payment method in a PaymentMethodAdapter, but only when
 * the PaymentMethodType held in order reports itself clickable. The context is taken from the
 * adapter's listener, which must be a PaymentMethodCallback. The target activity is chosen from
 * the payment's own method type id.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.CardToCardActivity;
import com.evredex.android.activities.CashPaymentActivity;
import com.evredex.android.activities.OnlinePaymentActivity;

import app.callbacks.PaymentMethodCallback;
import app.model2.PaymentMethod;
import app.model2.PaymentMethodType;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter owner;
    /**
     * Only its isClickable flag is read here; the choice of screen uses the payment's type
     * instead.
     */
    public final PaymentMethodType order;
    public final PaymentMethod payment;
    public final PaymentMethodAdapter.PaymentMethodViewHolder viewHolder;

    public PaymentMethodClickListener(PaymentMethodAdapter owner, PaymentMethodType order, PaymentMethod payment, PaymentMethodAdapter.PaymentMethodViewHolder callback) {
        this.owner = owner;
        this.order = order;
        this.payment = payment;
        this.viewHolder = callback;
    }

    @Override
    public void onClick(View view) {
        if ((this.order).isClickable()) {
            PaymentMethodAdapter.PaymentMethodListener listener = this.owner.listener;
            PaymentMethod payment = this.payment;
            viewHolder.getAdapterPosition();
            Context context = ((PaymentMethodCallback) listener).activity;
            int typeId = payment.getPaymentMethodType().getId();
            // 1 opens online payment, 2 opens card-to-card payment, 3 opens cash payment
            if (typeId != 2) {
                // Any id other than 1, 2 or 3 fails both checks and starts nothing; an id of 4,
                // for example, is ignored.
                if (typeId == 1) {
                    context.startActivity(new Intent(context, OnlinePaymentActivity.class));
                }
                if (typeId == 3) {
                    context.startActivity(new Intent(context, CashPaymentActivity.class));
                }
            } else {
                context.startActivity(new Intent(context, CardToCardActivity.class));
            }
        }
    }
}
