/*
 * Shows one service invoice. It reloads the invoice by id on every resume and passes each result
 * to the base class, to updateInvoiceInList and to an InvoiceItemViewHolder. The id comes from the
 * intent until an invoice object is available.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.model2.Invoice;

import app.ui2.InvoiceItemViewHolder;
import app.ui2.AppUtils;

import app.callbacks.CompleteTicketCallback;

public class ShowServiceInvoiceActivity extends BaseServiceShowAndSubmitInvoiceActivity {

    public InvoiceItemViewHolder invoicePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(activity, null, getString(R.string.showInvoiceTitle), 0, true);
        // If this yields null, getInvoiceId falls back to the "invoiceId" extra.
        invoice = getInvoiceFromIntent(getIntent());
        invoicePresenter = new InvoiceItemViewHolder(activity, getLoadingView(), new CompleteTicketCallback(this));
        // Read from the "isRecentlyAdded" extra, false by default.
        invoicePresenter.showFactorOnBind = activity.getIntent().getBooleanExtra("isRecentlyAdded", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to the screen refreshes the
        // invoice.
        loadInvoice(getInvoiceId());
    }

    @Override
    public int getInvoiceId() {
        // Uses the loaded invoice's id first, then the extra, then 0.
        if (invoice == null) return getIntent().getIntExtra("invoiceId", 0);
        else return invoice.getInvoiceId();
    }

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        updateInvoiceInList(invoice);
        invoicePresenter.bindInvoice(invoice);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_service_invoice;
    }


}
