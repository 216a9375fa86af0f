/*
 * Shows invoices as cards with the customer name, issuance date, invoice code, total price in
 * toman, a service icon, a status colour and, for some invoices, a tracking-status line.
 * onBindViewHolder first decides whether an invoice is disabled (service, archived, expired or
 * without a tracking status). Only enabled invoices with status id 1 show the tracking row, whose
 * text is the title of the first slide from AppUtils.getSlides whose id matches the invoice's
 * tracking status id. Enabled invoices also get a TrackingStatusController wired to the tracking
 * row's click. Every row gets an ItemClickListener, and FactorViewHolder keeps the layout's
 * original colours so a recycled card can be reset.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import app.model2.Invoice;
import app.model2.ColorStatus;
import app.model2.Slide;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.TrackingStatusController;

import java.util.ArrayList;
import java.util.Iterator;

public final class FactorListAdapter extends RecyclerView.Adapter<FactorListAdapter.FactorViewHolder> {

    public Context context;
    public ArrayList<Invoice> factors;
    public OnFactorClickListener listener;

    public FactorListAdapter(Context context, ArrayList<Invoice> factors, OnFactorClickListener listener) {
        this.context = context;
        this.factors = factors;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FactorListAdapter.FactorViewHolder factorViewHolder, int position) {
        Invoice factor = this.factors.get(position);

        // Hidden at the start of every bind so that a recycled holder that showed tracking for an
        // earlier invoice does not keep showing it.
        factorViewHolder.trackingLayout.setVisibility(View.GONE);
        if (isDisabled(factor)) {
            factorViewHolder.trackingLayout.setVisibility(View.GONE);
        } else if (factor.getInvoiceStatusId().intValue() == 1) {
            factorViewHolder.trackingLayout.setVisibility(View.VISIBLE);
            // Cleared before the search so that, when no slide matches, the row stays visible with
            // empty text instead of an earlier invoice's title.
            factorViewHolder.trackingStatus.setText("");
            Iterator iterator = AppUtils.getSlides().iterator();

            // Show the title of the tracking status that matches this invoice
            outer:
            while (true) {
                Slide slide;
                do {
                    if (!iterator.hasNext()) {
                        break outer;
                    }

                    slide = (Slide) iterator.next();
                } while (slide.getId() != factor.getTrackingStatusId().intValue());

                String finalStatus = slide.getTitle();
                factorViewHolder.trackingStatus.setText(finalStatus);
                break;
            }
        }

        // A null ColorStatus means no status colour applies, and the else branch then restores the
        // holder's saved defaults, which a recycled card needs after it has shown a coloured
        // invoice.
        ColorStatus invoiceColor = AppUtils.getInvoiceColor(factor);

        if (invoiceColor != null) {
            // ColorStatus.getColor must return a string that Color.parseColor accepts, such as
            // #RRGGBB, or binding throws IllegalArgumentException.
            factorViewHolder.description.setTextColor(Color.parseColor(invoiceColor.getColor()));
            factorViewHolder.description.setText(invoiceColor.getTitle());

            factorViewHolder.factorNumber.setTextColor(Color.parseColor(invoiceColor.getColor()));
            factorViewHolder.statusColor.setCardBackgroundColor(Color.parseColor(invoiceColor.getColor()));
        } else {
            factorViewHolder.description.setTextColor(factorViewHolder.defaultDescriptionColor);
            factorViewHolder.description.setText("");
            factorViewHolder.factorNumber.setTextColor(factorViewHolder.defaultFactorNumberColor);
            factorViewHolder.statusColor.setCardBackgroundColor(factorViewHolder.defaultStatusColor);
        }

        String customer = "";
        if (factor.getCustomer() != null)
            customer = factor.getCustomer().getFullName();

        factorViewHolder.customerName.setText(customer);

        // getIssuanceDate must be non-null; its getDate string is shown unchanged.
        String issuanceDate = factor.getIssuanceDate().getDate();
        factorViewHolder.date.setText(issuanceDate);

        String invoiceCode = String.valueOf(factor.getInvoiceCode());
        factorViewHolder.factorNumber.setText("#" + invoiceCode);

        // The price and the toman label are joined with one space, so a total of 1500 is shown as
        // 1500 followed by the toman string.
        String totalPrice = factor.getTotalPrice() + " " + (this.context.getString(R.string.toman));
        factorViewHolder.price.setText(totalPrice);

        // The context must be a FragmentActivity here and in the controller below; any other
        // Context fails the cast.
        ImageLoader.load((FragmentActivity) context, AppUtils.getServiceImageUrl(false, factor.getIsService()), factorViewHolder.serviceIcon, null);

        // Disabled invoices get no controller; their tracking row was hidden above, so it cannot
        // be tapped.
        if (!isDisabled(factor)) {
            TrackingStatusController trackingStatusController = new TrackingStatusController(factorViewHolder.itemView, ((FragmentActivity) context), true, factor.getInvoiceId(), factor.getTrackingStatusId());
            trackingStatusController.invoice = factor;
            trackingStatusController.listener = new UploadOwnerCallback(factor);
            factorViewHolder.trackingLayout.setOnClickListener(new DoneClickListener(trackingStatusController));
        }

        // The listener receives the position as it was at bind time, together with the invoice.
        factorViewHolder.itemView.setOnClickListener(new ItemClickListener(this, factor, position));
    }

    @NonNull
    @Override
    public FactorListAdapter.FactorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.factor_item, viewGroup, false);
        return new FactorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.factors.size();
    }

    public interface OnFactorClickListener {
        void onFactorClick(Invoice factor);
    }

    /**
     * Any one of the four conditions disables the invoice. For example, an active invoice that is
     * not a service but has a null tracking status id is still disabled.
     */
    public final boolean isDisabled(Invoice factor) {
        return factor.getIsService()|| factor.getIsArchived() || factor.getIsExpired() || factor.getTrackingStatusId() == null;
    }

    public final class FactorViewHolder extends RecyclerView.ViewHolder {
        public ImageView serviceIcon;
        public TextView customerName;
        public TextViewWithDecimalPoint price;
        public TextView date;
        public CardView statusColor;
        public TextView description;
        public TextView factorNumber;
        public LinearLayout trackingLayout;
        public TextView trackingStatus;
        private ColorStateList defaultDescriptionColor;
        private ColorStateList defaultFactorNumberColor;
        private ColorStateList defaultStatusColor;

        public FactorViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceIcon = itemView.findViewById(R.id.img_is_service);
            customerName = itemView.findViewById(R.id.txt_customer);
            price = itemView.findViewById(R.id.txt_price);
            date = itemView.findViewById(R.id.txt_date);
            LinearLayout parent = itemView.findViewById(R.id.li_parent);
            statusColor = itemView.findViewById(R.id.crd_status_color);
            description = itemView.findViewById(R.id.txt_dialogDescription);
            factorNumber = itemView.findViewById(R.id.txt_factor_number);
            trackingLayout = itemView.findViewById(R.id.li_tracking_status);
            trackingStatus = itemView.findViewById(R.id.txt_tracking_status);
            defaultDescriptionColor = description.getTextColors();
            defaultFactorNumberColor = factorNumber.getTextColors();
            // These are read before any bind changes them, so they hold the layout's own colours
            // that the else branch in onBindViewHolder restores.
            defaultStatusColor = statusColor.getCardBackgroundColor();

            trackingLayout.setVisibility(View.GONE);
        }
    }
}
