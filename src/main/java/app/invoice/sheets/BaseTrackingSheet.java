/*
 * Abstract bottom sheet that inflates the tracking-status layout, looks up its list, invoice card
 * and text views into public fields, and sets the sheet title and a confirm button. Subclasses
 * fill those views and implement confirmSelection, which the confirm button is wired to. The
 * fields stay null until onViewCreated runs, so subclasses should touch them only from then on.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.ui2.AppUtils;

/**
 * Bottom sheet with a status list above an invoice summary card and a confirm button. The title
 * comes from the "title" argument; confirming calls confirmSelection.
 */
public abstract class BaseTrackingSheet extends BottomSheetBase {
    public RecyclerView recyclerView;
    public LinearLayout contentLayout;
    public CardView statusCardView;
    public TextView statusTitleView;
    public TextView invoiceNumberView;
    public TextView customerNameView;
    public TextView totalPriceView;

    /**
     * Handed to setupConfirmButton as this::confirmSelection; subclasses put the confirm action
     * here.
     */
    public abstract void confirmSelection();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.tracking_status_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rec_list);
        contentLayout = view.findViewById(R.id.li_invoice_content);
        statusCardView = view.findViewById(R.id.crd_invoice_status);
        statusTitleView = view.findViewById(R.id.txt_invoice_status);
        invoiceNumberView = view.findViewById(R.id.txt_invoice_number);
        customerNameView = view.findViewById(R.id.txt_customer_name);
        totalPriceView = view.findViewById(R.id.txt_total_price);
        // Without arguments, or without a "title" key, null is passed as the title.
        AppUtils.setSheetTitle(getDialog(), view, getArguments() != null ? getArguments().getString("title") : null);
        AppUtils.setupConfirmButton(getString(R.string.confirm), getActivity(), view, R.drawable.ripple_primary_r10, this::confirmSelection);
    }
}
