/*
 * Base adapter for a table of invoice items, with rows inflated from product_item. bindProduct
 * shows the column headers only on row 0, numbers rows from 1, alternates cell backgrounds by
 * parity and rounds the corner cells of the first and last rows. findChoiceTitle looks a choice's
 * title up in an AppRepository made in the constructor, and selectAll sets every item's flagged
 * field from isAllSelected and then redraws the list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.data.AppRepository;
import app.model2.Choice;
import app.model2.InvoiceItem;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<InvoiceItem> products;
    public final Context context;
    public final ShowInvoiceItemsAdapter.Marker listener;
    public final AppRepository nameHelper;

    public ProductAdapter(Context context, List<InvoiceItem> products, ShowInvoiceItemsAdapter.Marker listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        nameHelper = new AppRepository();
    }

    // Returns the title of the stored choice with the same id, or null if there is none
    public final String findChoiceTitle(Choice choice) {
        List<Choice> choices = nameHelper.getChoices();
        // The list is cast to ArrayList, so getChoices must return one.
        ArrayList<Choice> choiceList = (ArrayList<Choice>) choices;
        for (int i = 0; i < choiceList.size(); i++) {
            Choice storedChoice = choiceList.get(i);
            if (choice.getId() == storedChoice.getId()) {
                return storedChoice.getTitle();
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public void bindProduct(ProductRowViewHolder holder, int position) {
        // Only the first row turns the column header titles visible. Other rows hide them.
        boolean hideRowIndicator = position == 0;
        if (hideRowIndicator) {
            holder.numberTitle.setVisibility(View.VISIBLE);
            holder.priceTitle.setVisibility(View.VISIBLE);
            holder.productTitle.setVisibility(View.VISIBLE);
            holder.totalPriceTitle.setVisibility(View.VISIBLE);
            holder.rowTitle.setVisibility(View.VISIBLE);
        } else {
            holder.numberTitle.setVisibility(View.GONE);
            holder.priceTitle.setVisibility(View.GONE);
            holder.productTitle.setVisibility(View.GONE);
            holder.totalPriceTitle.setVisibility(View.GONE);
            holder.rowTitle.setVisibility(View.GONE);
        }
        holder.rowValue.setText("" + (position + 1));
        setRowBackground(holder.valueLayout, position);
        setRowBackground(holder.title, position);
        setRowBackground(holder.unitLayout, position);
        setRowBackground(holder.discountLayout, position);
        // the row number cell gets rounded corners on the first and last rows
        View view = holder.rowValue;
        boolean firstPosition = position == 0;
        // A one-row list is first and last at once, so row 0 gets the drawable rounded on the
        // whole right side.
        if (firstPosition) {
            boolean lastPosition = isLastPosition(position);
            if (lastPosition) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_right_r10));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_top_right_r10));
            }
        } else {
            // Later rows follow the same parity as setRowBackground and switch to a
            // bottom-right-rounded drawable of that shade when last; a four-row list ends on odd
            // row 3 with round_primary_ultra_light_right_bottom_r10.
            boolean evenPosition = position % 2 == 0;
            if (evenPosition) {

                boolean lastPosition = isLastPosition(position);
                if (lastPosition) {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_bottom_right_r10));
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light));
                }
            } else {
                boolean lastPosition = isLastPosition(position);
                if (lastPosition) {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_right_bottom_r10));
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_r0));
                }
            }
        }
        View totalPriceView = holder.totalPriceLayout;
        boolean firstItem = position == 0;
        // The total price cell rounds only its top-left corner on row 0; every other row, the last
        // included, gets the plain alternating background.
        if (firstItem) {
            totalPriceView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_top_left_r10));
        } else {
            setRowBackground(totalPriceView, position);
        }
    }

    public ProductRowViewHolder createHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.product_item, parent, false);
        return new ProductRowViewHolder(v);
    }

    // alternating row colors: even rows ultra-ultra-light, odd rows ultra-light
    public final void setRowBackground(View view, int position) {
        if (position % 2 == 0) {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light));
        } else {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_r0));
        }
    }

    /**
     * The discount unit label shows only for values above zero; zero and negative values hide it.
     */
    public final void setBadgeVisibility(long value, ProductRowViewHolder holder) {
        if (isPositiveId(value)) {
            holder.discountUnitTitle.setVisibility(View.VISIBLE);
        } else {
            holder.discountUnitTitle.setVisibility(View.GONE);
        }
    }

    public final boolean isPositiveId(long id) {
        return id > 0;
    }

    public boolean isAllSelected() {
        throw null;
    }

    /**
     * Every item takes the single value from isAllSelected, then the whole list is rebound.
     */
    public final void selectAll() {
        boolean selected = isAllSelected();
        for (InvoiceItem product : products) {
            product.flagged = selected;

        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * With an empty list no position matches, since size minus one is -1.
     */
    public final boolean isLastPosition(int position) {
        return position == products.size() - 1;

    }

}
