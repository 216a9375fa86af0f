package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.model2.Invoice;

import app.ui2.InvoiceItemViewHolder;
import app.ui2.AppUtils;

import app.callbacks.CompleteTicketCallback;

/**
 * Service invoice screen. The invoice is loaded by id on every resume and bound to the shared
 * details and the item presenter.
 */
public class ShowServiceInvoiceActivity extends BaseServiceShowAndSubmitInvoiceActivity {

    public InvoiceItemViewHolder invoicePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(activity, null, getString(R.string.showInvoiceTitle), 0, true);
        currentInvoice = readInvoice(getIntent());
        invoicePresenter = new InvoiceItemViewHolder(activity, getContentRoot(), new CompleteTicketCallback(this));
        invoicePresenter.isRecentlyAdded = activity.getIntent().getBooleanExtra("isRecentlyAdded", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the invoice after returning from any screen opened
        // from here.
        loadInvoice(getInvoiceId());
    }

    @Override
    public int getInvoiceId() {
        // Until an invoice has been read, the id comes from the "invoiceId" extra, defaulting to
        // 0.
        if (currentInvoice == null) return getIntent().getIntExtra("invoiceId", 0);
        else return currentInvoice.getInvoiceId();
    }

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        bindInvoiceDetails(invoice);
        invoicePresenter.bindInvoice(invoice);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_service_invoice;
    }


}
