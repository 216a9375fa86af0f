/*
 * Action sheet for a single invoice offering reject, edit, call customer and close. Each action
 * other than close calls into the InvoiceItemViewHolder reached through the listener cast to
 * DialogCallback, and every action then dismisses the sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredex.android.R;

import app.ui2.AppUtils;
import app.ui2.DialogCallback;
import app.ui2.InvoiceItemViewHolder;

public class InvoiceActionsSheet extends BottomSheetBase implements View.OnClickListener {
    /**
     * Must be a DialogCallback at click time, or the casts in onClick throw.
     */
    public InvoiceActionsListener listener;

    public interface InvoiceActionsListener {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout callToCustomerButton = (LinearLayout) view.findViewById(R.id.li_call_to_customer);
        LinearLayout editButton = (LinearLayout) view.findViewById(R.id.li_edit_invoice);
        ImageView closeButton = (ImageView) view.findViewById(R.id.img_close);
        LinearLayout rejectButton = (LinearLayout) view.findViewById(R.id.li_reject_invoice);
        // All four controls share this sheet's onClick, which tells them apart by view id.
        rejectButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callToCustomerButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reject_invoice_bottomsheet, container, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_reject_invoice: {
                ((DialogCallback) listener).owner.archiveInvoice2();
                dismiss();
                break;
            }
            case R.id.li_edit_invoice: {
                ((DialogCallback) listener).owner.expiryTracker.onEditClicked();
                dismiss();
                break;
            }
            case R.id.img_close:
                dismiss();
                break;
            case R.id.li_call_to_customer: {
                InvoiceItemViewHolder viewHolder = ((DialogCallback) listener).owner;
                // The invoice must have a customer; a null customer throws before any call is
                // placed.
                AppUtils.callPhone(
                        viewHolder.activity,
                        viewHolder.invoice.getCustomer().getPhone());
                dismiss();
                break;
            }
        }
    }
}
