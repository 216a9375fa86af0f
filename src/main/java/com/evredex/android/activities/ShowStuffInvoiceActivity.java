/*
 * Shows one goods invoice with shipment tracking. On each resume the invoice is reloaded by id,
 * and bindInvoice fills in the tracking status, the postage code rows and the invoice item views.
 * Tapping the tracking row opens a picker from the TrackingStatusController that bindInvoice
 * creates. Tapping either postage row opens a dialog whose result goes to a StuffLoaderCallback.
 * hasTrackingStatus links the tracking row to invoice status 1, and the postage code row to
 * tracking status 3.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

import app.model2.Invoice;
import app.model2.Slide;

import app.ui2.InvoiceItemViewHolder;
import app.ui2.DialogLauncher;
import app.ui2.AppUtils;
import app.ui2.TrackingStatusController;

import app.callbacks.InvoiceDetailFragment;
import app.callbacks.ShowStuffInvoiceCallback;
import app.callbacks.StuffInvoiceCallback;
import app.callbacks.StuffLoaderCallback;

public class ShowStuffInvoiceActivity extends InvoiceDetailFragment {

    public TextView shippingCodeText, trackingStatusText;
    public LinearLayout addPostageCodeLayout, trackingStatusLayout, postageCodeLayout, successPostageCodeLayout;
    public ImageView shippingCodeCopyButton;
    /**
     * Created in bindInvoice only when the invoice has a tracking status id. Otherwise it stays
     * null or keeps the controller from an earlier bind.
     */
    public TrackingStatusController trackingStatusManager;
    public InvoiceItemViewHolder invoicePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(activity, null, getString(R.string.showInvoiceTitle), 0, true);
        // If this yields null, getInvoiceId falls back to the "invoiceId" extra until an invoice
        // is bound.
        invoice = getInvoiceFromIntent(getIntent());
        invoicePresenter = new InvoiceItemViewHolder(activity, getLoadingView(), new StuffInvoiceCallback(this));
        // Read from the "isRecentlyAdded" extra, false by default.
        invoicePresenter.showFactorOnBind = activity.getIntent().getBooleanExtra("isRecentlyAdded", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInvoice(getInvoiceId());
    }

    @Override
    public int getInvoiceId() {
        // Uses the loaded invoice's id first, then the extra, then 0.
        if (invoice == null) return getIntent().getIntExtra("invoiceId", 0);
        else return invoice.getInvoiceId();
    }

    @Override
    public void initViews() {
        super.initViews();
        trackingStatusLayout = findViewById(R.id.li_tracking_status);
        trackingStatusText = findViewById(R.id.txt_tracking_status);
        shippingCodeText = findViewById(R.id.txt_shipping_code);
        postageCodeLayout = findViewById(R.id.li_postage_code);
        successPostageCodeLayout = findViewById(R.id.li_success_postage_code);
        addPostageCodeLayout = findViewById(R.id.li_add_postage_code);
        shippingCodeCopyButton = findViewById(R.id.img_shipping_code_copy);
        // These four views send taps to onClick below, which first passes each tap to the base
        // class.
        addPostageCodeLayout.setOnClickListener(this);
        trackingStatusLayout.setOnClickListener(this);
        successPostageCodeLayout.setOnClickListener(this);
        shippingCodeCopyButton.setOnClickListener(this);
    }

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        // Each bind with a tracking status id builds a new controller with a new listener,
        // replacing any earlier one.
        if (AppUtils.hasValue(invoice.getTrackingStatusId())) {
            trackingStatusManager = new TrackingStatusController(getLoadingView(), activity, false, invoice.getInvoiceId(), invoice.getTrackingStatusId());
            trackingStatusManager.listener = new ShowStuffInvoiceCallback(this);
        }
        // The label is set only when a slide exists for the status id. Otherwise the earlier text
        // stays.
        if (hasTrackingStatus()) {
            Slide trackingStatusSlide = AppUtils.getTrackingStatus(invoice.getTrackingStatusId());
            if (trackingStatusSlide != null) {
                trackingStatusText.setText(trackingStatusSlide.getTitle());
            }
        }
        if (hasTrackingStatus()) {
            trackingStatusLayout.setVisibility(View.VISIBLE);
        } else trackingStatusLayout.setVisibility(View.GONE);
        shippingCodeText.setText(invoice.getPostageCode());
        // The postage code row appears only for tracking status 3. A null status or any other
        // value hides it.
        if (invoice.getTrackingStatusId() != null)
            if (invoice.getTrackingStatusId().intValue() == 3) {
                postageCodeLayout.setVisibility(View.VISIBLE);
            } else postageCodeLayout.setVisibility(View.GONE);
        else postageCodeLayout.setVisibility(View.GONE);
        // Exactly one of the two postage rows is shown: the success row when a code exists, the
        // add row otherwise. Both open the same dialog.
        if (AppUtils.isNotEmpty(invoice.getPostageCode())) {
            successPostageCodeLayout.setVisibility(View.VISIBLE);
            addPostageCodeLayout.setVisibility(View.GONE);
        } else {
            addPostageCodeLayout.setVisibility(View.VISIBLE);
            successPostageCodeLayout.setVisibility(View.GONE);
        }
        updateInvoiceInList(invoice);
        // Keeps the controller's invoice in step with the latest bind, including a controller kept
        // from an earlier bind.
        if (trackingStatusManager != null) {
            trackingStatusManager.invoice = invoice;
        }
        invoicePresenter.bindInvoice(invoice);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_stuff_invoice;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.li_tracking_status:
                // The row is visible only when hasTrackingStatus is true. That requires a tracking
                // status id, which is the same condition under which bindInvoice creates the
                // controller.
                trackingStatusManager.showStatusPicker();
                break;
            case R.id.li_add_postage_code:
                DialogLauncher.showPostageCodeDialog(activity, invoice.getPostageCode(), true, new StuffLoaderCallback(this));
                break;
            case R.id.li_success_postage_code:
                DialogLauncher.showPostageCodeDialog(activity, invoice.getPostageCode(), true, new StuffLoaderCallback(this));
                break;
            case R.id.img_shipping_code_copy:
                // Copies the displayed text, which is the postage code from the last bind.
                AppUtils.copyToClipboard(shippingCodeText.getText().toString(), activity);
                break;
        }

    }

    /**
     * True only when the invoice has a tracking status id and its invoice status id is 1. The
     * invoice field must be set before calling.
     */
    public boolean hasTrackingStatus() {
        if (!AppUtils.hasValue(invoice.getTrackingStatusId())) {
            return false;
        } else return invoice.getInvoiceStatusId() == 1;
    }

}
