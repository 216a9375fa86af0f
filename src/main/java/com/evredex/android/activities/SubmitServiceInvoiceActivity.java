/*
 * Final-submit screen for a service invoice, built on BaseServiceShowAndSubmitInvoiceActivity. It
 * binds the invoice read from the intent, scrolls the content after layout, and finishes the
 * submission through completeInvoice2 from the bottom button. initViews adds the scroll view and
 * the options row; tapping that row opens SubmitServiceOptionsSheet with a
 * SubmitServiceInvoiceDialogListener. Pressing Back asks for confirmation instead of leaving.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.evredex.android.R;

import app.ui2.AppUtils;
import app.ui2.DialogHelper;

import callbacks.ExitConfirmListener;
import app.callbacks.SubmitServiceInvoiceDialogListener;
import app.callbacks.SubmitServiceInvoiceScrollRunnable;

import app.invoice.sheets.SubmitServiceOptionsSheet;

public class SubmitServiceInvoiceActivity
    extends BaseServiceShowAndSubmitInvoiceActivity
{

  public NestedScrollView contentScrollView;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    invoice = getInvoiceFromIntent(getIntent());
    bindInvoice(invoice);
    // Posted so SubmitServiceInvoiceScrollRunnable runs after layout; contentScrollView must
    // already have been assigned by initViews.
    contentScrollView.post(new SubmitServiceInvoiceScrollRunnable(this));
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
  public final int getLayoutResId()
  {
    return R.layout.activity_submit_service_invoice;
  }

  @Override
  public final void initViews()
  {
    super.initViews();
    contentScrollView = findViewById(R.id.nested_scroll_view);
    LinearLayout optionsLayout = findViewById(R.id.li_options);
    optionsLayout.setOnClickListener(this);
  }

  @Override
  public final void onBackPressed()
  {
    // Back never exits directly; ExitConfirmListener acts on the user's answer.
    DialogHelper.showConfirmDialog(activity, R.string.cancelFinalSubmitInvoiceDesc, new ExitConfirmListener(this));
  }

  @Override
  public final int getInvoiceId()
  {
    return invoice.getInvoiceId();
  }

  @Override
  public void onClick(View v)
  {
    // super.onClick runs first, so the base class's click targets keep working.
    super.onClick(v);
    switch (v.getId())
    {
      case R.id.li_options:
        SubmitServiceInvoiceDialogListener options = new SubmitServiceInvoiceDialogListener(this);
        SubmitServiceOptionsSheet optionsDialog = new SubmitServiceOptionsSheet();
        optionsDialog.listener = options;
        optionsDialog.show(activity.getSupportFragmentManager(), optionsDialog.getTag());
        break;
    }
  }
}
