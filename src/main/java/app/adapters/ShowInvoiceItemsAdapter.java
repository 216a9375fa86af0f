/*
 * Shows invoice lines read-only by reusing ProductAdapter's row binding and then overwriting its
 * fields with invoice values. Each row hides the edit icon and shows total and pre-discount unit
 * prices, the variant's unit, a title of product title plus a colored variant title when the
 * product has several variants, the quantity, and the line discount or a dash. The discount header
 * appears only on the first row, and the discount section only for items whose flagged field is
 * set. isAllSelected here reports whether any line has a unit discount.
 */
package app.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import app.model2.Choice;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import com.evredex.android.utils.MyApplication;

import java.util.List;

public final class ShowInvoiceItemsAdapter extends ProductAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductRowViewHolder productHolder = (ProductRowViewHolder) holder;

        // The base class fills the shared fields first, so the lines below overwrite them with
        // invoice values.
        super.bindProduct(productHolder,position);

        final InvoiceItem item = products.get(position);
        productHolder.editIcon.setVisibility(View.GONE);


        // Prices are shown as plain numbers via String.valueOf, while the discount below goes
        // through AppUtils.formatPrice.
        productHolder.totalPrice.setText(String.valueOf(item.getTotalUnitPrice()));
        productHolder.price.setText(String.valueOf(item.getUnitWithoutDiscountPrice()));
        final ProductVariant variant = item.getModel();
        if (variant != null){
            final Choice choice = variant.getUnit();
            if (choice != null){
                productHolder.valueUnit.setVisibility(View.VISIBLE);
                productHolder.valueUnit.setText(findChoiceTitle(choice));
            }
            else{
                // With no unit beside it, the quantity loses its padding.
                productHolder.number.setPadding(0,0,0,0);
                productHolder.valueUnit.setVisibility(View.GONE);

            }
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final Product product = variant != null ? variant.getProduct() : null;
        final ProductVariant itemVariant = item.getModel();
        if (product != null) {
            spannableStringBuilder.append(product.getTitle());
        }

        // Products with several variants show the variant title on a second, colored line
        if (product != null && product.hasMultipleItem()) {
            spannableStringBuilder.append("\n");

            final String itemVariantTitle = itemVariant.getTitle();
            final SpannableString itemVariantSpannable = new SpannableString(itemVariantTitle);
            // The span runs from 0 to the title's length, coloring the whole variant title; e.g.
            // "Red" is colored over characters 0 to 3.
            itemVariantSpannable.setSpan(
                    new ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(MyApplication.appContext,
                                    R.color.colorPrimaryLight)),
                    0,
                    itemVariantTitle.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(itemVariantSpannable);

        }
        productHolder.title.setText(spannableStringBuilder);
        productHolder.number.setText(String.valueOf(item.getQuantity()));


        // Only the first row shows the discount header, so the list carries a single header.
        if (position == 0) {
            productHolder.discountTitle.setVisibility(View.VISIBLE);
        } else {
            productHolder.discountTitle.setVisibility(View.GONE);
        }

        final long discountPriceValue = item.getTotalDiscountAmount();
        String discountPrice;
        // Amounts that isPositiveId rejects show a dash instead of a formatted price.
        if (!isPositiveId(discountPriceValue)) {
            discountPrice = "-";

        } else {
            discountPrice = AppUtils.formatPrice(discountPriceValue);

        }

        // The badge is driven by the same total discount amount that fills the discount text.
        setBadgeVisibility(item.getTotalDiscountAmount(),productHolder);
        productHolder.discountPrice.setText(discountPrice);



        // Both branches set visibility, so a recycled row never keeps the discount section of an
        // earlier item.
        if (products.get(position).flagged) {
            productHolder.discountParent.setVisibility(View.VISIBLE);
        } else {
            productHolder.discountParent.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.product_item, parent, false);
        final ProductRowViewHolder myViewHolder = new ProductRowViewHolder(view);
        return myViewHolder;
    }

    @Override
    public boolean isAllSelected() {

        // Returns true at the first line whose unit discount passes isPositiveId; an empty list or
        // one with no such line gives false.
        for (InvoiceItem invoiceItem : products) {
            if (isPositiveId(invoiceItem.getUnitDiscountAmount())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public ProductRowViewHolder createHolder(ViewGroup parent) {
        // Inflates the same product_item layout as onCreateViewHolder, so both paths produce
        // identical holders.
        return new ProductRowViewHolder
                (LayoutInflater
                        .from(context)
                        .inflate(R.layout.product_item, parent, false));
    }

    public interface Marker {
    }

    public ShowInvoiceItemsAdapter(Context context, List<InvoiceItem> products) {
        super(context, products, null);
    }
}
