/*
 * Lets the user pick an invoice tracking status from a single-choice list, preselecting the status
 * given in the arguments. Above the list it shows the invoice's customer, code, total and status
 * colour. On confirm, trackingStatus is passed to the TrackingPresenter and the sheet closes.
 */
package app.invoice.sheets;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SingleChoiceFilterAdapter;
import app.model2.Invoice;
import app.model2.ColorStatus;
import app.model2.Slide;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;

import listeners.TrackingPresenter;

public class TrackingStatusSheet extends BaseTrackingSheet implements SingleChoiceFilterAdapter.SingleChoiceFilterListener {
    public TrackingPresenter presenter;
    public Slide trackingStatus;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SingleChoiceFilterAdapter adapter = new SingleChoiceFilterAdapter(getActivity(), (ArrayList) AppUtils.getTrackingStatuses(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        int statusId = 0;
        Bundle args = getArguments();
        if (args != null) {
            statusId = args.getInt("trackingStatusId");
        }

        // Selects the first status whose id equals trackingStatusId. If none matches, nothing is
        // preselected and no refresh is requested.
        for (int i = 0; i < adapter.filters.size(); i++) {
            if (statusId == adapter.filters.get(i).getId()) {
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
                break;
            }
        }

        Bundle bundle = getArguments();
        int trackingId = 0;
        if (bundle != null) {
            trackingId = bundle.getInt("trackingStatusId");
        }
        // trackingStatus is looked up from the same trackingStatusId argument, and
        // confirmSelection reports it.
        trackingStatus = AppUtils.getTrackingStatus(trackingId);

        ColorStatus invoiceColor = AppUtils.getStatusColor(getInvoice());
        // With no status colour the default styling is kept. Otherwise one colour string tints the
        // title, the invoice number and the card, and Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        if (invoiceColor != null) {
            statusTitleView.setTextColor(Color.parseColor(invoiceColor.getColor()));
            statusTitleView.setText(invoiceColor.getTitle());

            invoiceNumberView.setTextColor(Color.parseColor(invoiceColor.getColor()));
            statusCardView.setCardBackgroundColor(Color.parseColor(invoiceColor.getColor()));
        }

        contentLayout.setVisibility(View.VISIBLE);
        // The invoice argument must be present here. For example, code 1024 is shown as "#1024",
        // and the total is followed by a space and the toman string.
        customerNameView.setText(getInvoice().getCustomer().getName());
        invoiceNumberView.setText("#" + getInvoice().getInvoiceCode());
        totalPriceView.setText(getInvoice().getTotalPrice() + " " + MyApplication.appContext.getString(R.string.toman));
    }

    public Invoice getInvoice() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getParcelable("invoice");
        }
        return null;
    }

    @Override
    public void confirmSelection() {
        presenter.onItemSelected(trackingStatus);
        dismiss();
    }
}
