/*
 * Caches the views of a product row layout so an adapter can fill them without repeated lookups.
 * The constructor looks up every field once by id from itemView. A field whose id is missing from
 * the inflated layout stays null, so code binding a different layout must not use it. Number,
 * price and total price use TextViewWithDecimalPoint, while titles, units and the discount values
 * are plain TextViews. The LinearLayout fields, such as discountParent, valueLayout,
 * totalPriceLayout and unitLayout, are containers whose visibility affects all the views inside
 * them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

public final class ProductRowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout discountParent;
    public LinearLayout discountLayout;
    public ImageView editIcon;
    public TextView productTitle;
    public TextView numberTitle;
    public LinearLayout parentLayout;
    public TextView priceTitle;
    public TextView totalPriceTitle;
    public TextView rowTitle;
    public TextView rowValue;
    public TextView title;
    public TextViewWithDecimalPoint number;
    public TextViewWithDecimalPoint price;
    public TextView valueUnit;
    public TextViewWithDecimalPoint totalPrice;
    public LinearLayout valueLayout;
    public LinearLayout totalPriceLayout;
    public LinearLayout unitLayout;
    public TextView discountUnitTitle;
    public TextView discountPrice;
    public TextView discountTitle;

    /**
     * findViewById runs only here, so the holder must be built with an already inflated row, and
     * each field refers to views of that row for the holder's whole lifetime.
     */
    public ProductRowViewHolder(@NonNull View itemView) {
        super(itemView);
        discountParent = itemView.findViewById(R.id.li_discountParent);
        discountLayout = itemView.findViewById(R.id.li_discount);
        editIcon = itemView.findViewById(R.id.img_edit);
        productTitle = itemView.findViewById(R.id.txt_product_title);
        numberTitle = itemView.findViewById(R.id.txt_number_title);
        parentLayout = itemView.findViewById(R.id.li_parent);
        priceTitle = itemView.findViewById(R.id.txt_price_title);
        totalPriceTitle = itemView.findViewById(R.id.txt_total_price_title);
        rowTitle = itemView.findViewById(R.id.txt_row_title);
        rowValue = itemView.findViewById(R.id.txt_row);
        title = itemView.findViewById(R.id.txt_title);
        number = itemView.findViewById(R.id.txt_number);
        price = itemView.findViewById(R.id.txt_price);
        valueUnit = itemView.findViewById(R.id.txt_value_unit);
        totalPrice = itemView.findViewById(R.id.txt_total_price);
        valueLayout = itemView.findViewById(R.id.li_value);
        totalPriceLayout = itemView.findViewById(R.id.li_total_price);
        unitLayout = itemView.findViewById(R.id.li_unit);
        discountUnitTitle = itemView.findViewById(R.id.txt_discountUnitTitle);
        discountPrice = itemView.findViewById(R.id.txt_discount_price);
        discountTitle = itemView.findViewById(R.id.txt_discount_title);
    }
}
