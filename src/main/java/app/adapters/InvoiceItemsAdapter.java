/*
 * Binds invoice lines on top of ProductAdapter's base row. Each row gets the quantity, line total,
 * row number, unit, unit price, the title with the variant name, the per-line discount and an edit
 * or remove icon. Product details come from JsonResponseReader.getItemByKey using the line's
 * product id; when that returns null, the unit, price and title views are not set here. A tap on
 * the row goes to EditInvoiceItemClickListener. The removable flag only chooses which icon is
 * drawn, so a change to it shows only after a rebind.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.ui2.JsonResponseReader;
import androidx.core.content.ContextCompat;

public final class InvoiceItemsAdapter extends ProductAdapter {

    /**
     * This shared instance is used here only to look up products by id.
     */
    public final JsonResponseReader numberFormatter = JsonResponseReader.getInstance();
    public boolean removable;

    public InvoiceItemsAdapter(Context context, List<InvoiceItem> list, ShowInvoiceItemsAdapter.Marker listener) {
        super(context, list, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductRowViewHolder viewHolder = (ProductRowViewHolder) holder;
        super.bindProduct(viewHolder, position);
        // The lookups below use the holder's adapter position, read after the base bind, instead
        // of the position argument.
        int position1 = viewHolder.getAdapterPosition();
        InvoiceItem invoiceItem = (InvoiceItem) products.get(position1);
        ProductVariant model = invoiceItem.getModel();
        int productId = model.getProductId();
        Product product = numberFormatter.getItemByKey(productId);
        double itemQuantity = invoiceItem.getQuantity();
        ProductVariant model2 = invoiceItem.getModel();
        long totalPrice2 = model2.getDiscountPrice();
        // The line total uses the discount price when it is nonzero and the regular price
        // otherwise.
        if (totalPrice2 == 0L) {
            ProductVariant model3 = invoiceItem.getModel();
            totalPrice2 = model3.getPrice();
        } else {
            ProductVariant model4 = invoiceItem.getModel();
            totalPrice2 = model4.getDiscountPrice();
        }
        // Truncated toward zero after multiplying by the double quantity. A price of 1200 with no
        // discount and a quantity of 2.5 gives 3000; with a discount price of 1000 it gives 2500.
        long totalPrice = (long) (totalPrice2 * itemQuantity);
        double price = invoiceItem.getQuantity();
        String priceValue = String.valueOf(price);
        // Shows the quantity in Java's double form, so a quantity of 2 reads "2.0".
        viewHolder.number.setText(priceValue);
        viewHolder.totalPrice.setText(String.valueOf(totalPrice));
        viewHolder.parentLayout.setOnClickListener(new EditInvoiceItemClickListener(this, invoiceItem, viewHolder));
        viewHolder.rowValue.setText(String.valueOf(position1 + 1));
        if (product != null) {
            // Services drop the number's padding and hide the unit. Other products show the unit
            // title found through findChoiceTitle.
            if (product.isService()) {
                viewHolder.number.setPadding(0, 0, 0, 0);
                viewHolder.valueUnit.setVisibility(View.GONE);
            } else {
                viewHolder.valueUnit.setVisibility(View.VISIBLE);
                String productUnit = findChoiceTitle(product.getUnit());
                viewHolder.valueUnit.setText(productUnit);
            }
            ProductVariant model5 = invoiceItem.getModel();
            String priceValue2 = String.valueOf(model5.getPrice());
            viewHolder.price.setText(priceValue2);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(product.getTitle());
            // Products with several variants get a second line holding the variant title in
            // colorGray3.
            if (product.hasMultipleItem()) {
                builder.append("\n");
                ProductVariant model6 = invoiceItem.getModel();
                String skuTitle = model6.getTitle();
                SpannableString sb = new SpannableString(skuTitle);
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGray3)), 0, skuTitle.length(), 0x21);
                builder.append(sb);
            }
            viewHolder.title.setText(builder);
        }
        // The discount column title is shown only on the first row.
        if (position1 == 0) {
            viewHolder.discountTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discountTitle.setVisibility(View.GONE);
        }
        double discountPrice = 0.0;
        ProductVariant model7 = invoiceItem.getModel();
        long discountPriceValue = model7.getDiscountPrice();
        if (isPositiveId(discountPriceValue)) {
            ProductVariant originalModel = invoiceItem.getModel();
            long price2 = originalModel.getPrice();
            ProductVariant discountModel = invoiceItem.getModel();
            long discountPrice2 = discountModel.getDiscountPrice();
            // The discount per unit is the price minus the discount price, and it counts only when
            // the discount price passes isPositiveId.
            discountPrice = price2 - discountPrice2;
        }
        double itemQuantity2 = invoiceItem.getQuantity();
        // A price of 1200, a discount price of 1000 and a quantity of 2.5 give 200 × 2.5 = 500,
        // shown through AppUtils.formatNumber. A total that fails isPositiveId shows "-".
        long totalPrice3 = (long) (discountPrice * itemQuantity2);
        String formattedPrice = isPositiveId(totalPrice3) ? AppUtils.formatNumber(totalPrice3) : "-";
        setBadgeVisibility(totalPrice3, viewHolder);
        viewHolder.discountPrice.setText(formattedPrice);
        InvoiceItem currentItem = products.get(position1);
        boolean flagged = currentItem.flagged;
        // The item's flagged field alone decides whether the discount block is visible.
        if (flagged) {
            viewHolder.discountParent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discountParent.setVisibility(View.GONE);
        }
        if (removable) {
            Drawable drawable = AppUtils.getDrawable(R.drawable.ic_remove_primary);
            viewHolder.editIcon.setImageDrawable(drawable);
        } else {
            Drawable drawable2 = AppUtils.getDrawable(R.drawable.ic_edit_phone_number);
            viewHolder.editIcon.setImageDrawable(drawable2);
        }
        viewHolder.editIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAllSelected() {
        for (InvoiceItem invoiceItem : products) {
            ProductVariant model = invoiceItem.getModel();
            if (isPositiveId(model.getDiscountPrice())) {
                return true;
            }
        }
        return false;
    }
}
