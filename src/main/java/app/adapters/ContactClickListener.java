/*
 * Routes a tap on a contact row by the banner's type. ticket starts TicketActivity from the
 * listener's activity, phone dials the description through AppUtils.callPhone, and link opens the
 * banner's link. Any other type does nothing.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.callbacks.CallUsListener;
import app.model2.PromoBanner;
import app.ui2.AppUtils;

import com.evredex.android.activities.TicketActivity;

import java.util.Objects;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactUsAdapter adapter;
    public final PromoBanner item;
    public final ContactUsAdapter.ContactUsViewHolder holder;

    public ContactClickListener(ContactUsAdapter adapter, PromoBanner item, ContactUsAdapter.ContactUsViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final ContactUsAdapter adapter = this.adapter;
        final PromoBanner item = this.item;
        this.holder.getAdapterPosition();
        String type = item.getType();
        // A null type throws NullPointerException here, before the switch is reached.
        Objects.requireNonNull(type);
        switch (type) {
            case "ticket": {
                // The adapter's listener must be a CallUsListener for the ticket case.
                CallUsListener callback = (CallUsListener) adapter.listener;
                callback.activity.startActivity(new Intent(callback.activity, TicketActivity.class));
                break;
            }

            case "phone":
                // The adapter's context must be an Activity for both the phone and the link case.
                // The number to dial is taken from the banner's description text.
                AppUtils.callPhone((Activity) adapter.context, item.getDescription());
                break;

            case "link":
                AppUtils.openUrl(item.getLink(), (Activity) adapter.context);
                break;
        }
    }
}
