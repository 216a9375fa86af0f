/*
 * Lets the user view and change the payment deadline for invoices. onCreate shows a tooltip,
 * creates a PagingState with a change listener, turns on the loading overlay and requests the
 * current deadline through InvoicePaymentTimeLimitCallback. Tapping the expire-date row opens a
 * PaymentDeadlineSheet seeded with the presenter's values, and the chosen range comes back through
 * RangeSelectionCallback.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model.DescribedItem;

import base.BaseActivity;
import app.ui2.AppUtils;
import app.ui2.DialogLauncher;
import app.ui2.PagingState;
import app.ui2.RangeSelectionCallback;
import app.ui2.TooltipViewHolder;

import app.callbacks.InvoicePaymentTimeLimitCallback;
import app.callbacks.InvoicePaymentTimeLimitChangeListener;

import app.webservice.ShortTimeoutApiProvider;
import app.invoice.sheets.PaymentDeadlineSheet;

public class InvoicePaymentTimeLimitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the current deadline, with days in page and hours in pageSize, as onClick reads them.
     */
    public PagingState timeLimitPresenter;
    public Integer expireMonth;
    public Integer expireDay;

    public TextView expireDateText;

    public InvoicePaymentTimeLimitActivity activity;
    public TooltipViewHolder tooltipHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_payment_time_limit);
        activity = this;
        expireDateText = findViewById(R.id.txt_expire_in_date);
        LinearLayout expireDateLayout = findViewById(R.id.li_expire_date);
        expireDateLayout.setOnClickListener(this);
        AppUtils.setupToolbar(activity, null, AppUtils.getText(R.string.invoicePaymentTimeLimitTitle), 0, true);

        // No dismiss listener is given, so dismissing the tooltip triggers no callback here.
        tooltipHelper = new TooltipViewHolder(AppUtils.findRootView(activity), null);
        DescribedItem tooltip = tooltipHelper.getEntry("tooltip-payment-dead-line");
        tooltipHelper.showEntry(tooltip);

        timeLimitPresenter = new PagingState(activity, new InvoicePaymentTimeLimitChangeListener(this));
        AppUtils.setLoading(AppUtils.findRootView(activity), true);
        ShortTimeoutApiProvider.getApi().getPaymentDeadLine().enqueue(new InvoicePaymentTimeLimitCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.li_expire_date) {
            PagingState presenter = timeLimitPresenter;
            FragmentActivity hostActivity = presenter.activity;
            // The presenter's page is used as the day count and pageSize as the hour count.
            int days = presenter.page;
            int hours = presenter.pageSize;
            RangeSelectionCallback callback = new RangeSelectionCallback(presenter);
            Bundle arguments = DialogLauncher.createDurationBundle(days, hours);
            PaymentDeadlineSheet sheet = new PaymentDeadlineSheet();
            // The callback is set before show so the sheet's selection returns to the same
            // presenter.
            sheet.callback = callback;
            sheet.setArguments(arguments);
            sheet.show(hostActivity.getSupportFragmentManager(), null);
        }
    }

    public static final int DEFAULT_CODE = 0;
}
