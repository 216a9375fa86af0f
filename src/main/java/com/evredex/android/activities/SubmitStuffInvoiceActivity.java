/*
 * Final-submit screen for a goods invoice. It binds the invoice from the intent, scrolls the
 * content once laid out, and submits through completeInvoice2 from the bottom button. The options
 * row opens SubmitOptionsSheet, which receives one StuffOptionsListener as both of its listeners
 * plus an argument saying whether the invoice has an address. Pressing Back asks for confirmation
 * through ExitConfirmListener.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.evredex.android.R;

import app.model2.InvoiceAddress;

import app.ui2.AppUtils;
import app.ui2.DialogHelper;

import app.callbacks.InvoiceDetailFragment;
import callbacks.ExitConfirmListener;
import app.callbacks.StuffOptionsListener;
import app.callbacks.SubmitStuffInvoiceScrollRunnable;

import app.invoice.sheets.SubmitOptionsSheet;

public class SubmitStuffInvoiceActivity extends InvoiceDetailFragment {
  public static final int ZERO_VALUE = 0;
  public NestedScrollView contentScrollView;

  @Override
  public void onClick(View view) {
    // Base click handling runs before the options case.
    super.onClick(view);
    switch (view.getId()) {
      case R.id.li_options:
        InvoiceAddress invoiceAddress1 = invoice.getInvoiceAddress();
        StuffOptionsListener options = new StuffOptionsListener(this);
        SubmitOptionsSheet optionsDialog = new SubmitOptionsSheet();
        Bundle args = new Bundle();
        // "Completed" only means getInvoiceAddress() is non-null, so an address object with empty
        // fields still counts as completed.
        args.putBoolean(
            "isInvoiceAddressCompleted", invoiceAddress1 != null);
        optionsDialog.listener = options;
        optionsDialog.listener2 = options;
        optionsDialog.setArguments(args);
        optionsDialog.show(activity.getSupportFragmentManager(), optionsDialog.getTag());
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    invoice = getInvoiceFromIntent(getIntent());
    bindInvoice(invoice);
    // Runs after layout; initViews must have assigned contentScrollView before this line.
    contentScrollView.post(new SubmitStuffInvoiceScrollRunnable(this));
    AppUtils.setupToolbar(
        activity,
        null,
            getString(R.string.submitInvoiceTitle),
        0,
        true);
    AppUtils.setupCustomBottomButton(getString(R.string.finalSubmitInvoiceButtonText), activity, null, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {

      @Override
      public void onAction() {
        completeInvoice2();
      }
    });
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_submit_stuff_invoice;
  }

  @Override
  public final void initViews() {
    super.initViews();
    contentScrollView = findViewById(R.id.nested_scroll_view);
    LinearLayout optionsLayout = findViewById(R.id.li_options);
    optionsLayout.setOnClickListener(this);
  }

  @Override
  public final void onBackPressed() {
    DialogHelper.showConfirmDialog(
        activity,
  R.string.cancelFinalSubmitInvoiceDesc,
        new ExitConfirmListener(this));
  }

  @Override
  public final int getInvoiceId() {
    return invoice.getInvoiceId();
  }
}
