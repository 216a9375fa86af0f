/*
 * Fills a product-variant price card from its root view and, in compact mode, makes the
 * model-number header toggle an expandable data section. bind looks up all child views, picks card
 * backgrounds for compact or full mode, then writes prices, discount, purchase price, sold
 * quantity and stock. Clicks flip the expanded flag, rotate the arrow, animate the section and
 * swap the rounded backgrounds, and further taps are ignored for 200 ms afterwards.
 */
package app.ui2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.Choice;
import app.model2.ProductVariant;
import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

public class PriceCardHolder implements View.OnClickListener {

    public LinearLayout modelNumberParent;
    public LinearLayout priceParent;
    public LinearLayout priceContainer;
    public ImageView modelNumberArrow;
    public TextViewWithDecimalPoint priceText;

    public TextViewWithDecimalPoint purchasePriceText;
    public TextViewWithDecimalPoint discountPriceText;
    public TextViewWithDecimalPoint stockText;
    public TextViewWithDecimalPoint sellStockText;
    public TextView availableStockUnitText;
    public LinearLayout discountPriceLayout;
    public LinearLayout purchasePriceLayout;
    public LinearLayout modelNumberContainer;

    /**
     * Starts false, so the first tap on the header expands the section.
     */
    public boolean expanded;
    public LinearLayout dataLayout;


    public View rootView;

    /**
     * Must be set before bind. Only in compact mode are the header views looked up and the click
     * listener attached.
     */
    public boolean compact;

    public PriceCardHolder(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Looks up the views again on every call. With a null variant, only the views and backgrounds
     * are set and the text is left unchanged.
     */
    public void bind(ProductVariant variant) {

        if (compact) {
            modelNumberParent = rootView.findViewById(R.id.li_model_number_parent);
            modelNumberContainer = rootView.findViewById(R.id.li_model_number_container);
            modelNumberParent.setOnClickListener(this);
        }

        modelNumberArrow = rootView.findViewById(R.id.img_model_number_arrow);

        dataLayout = rootView.findViewById(R.id.li_data);
        priceContainer = rootView.findViewById(R.id.li_price_container);
        priceParent = rootView.findViewById(R.id.li_price_parent);

        purchasePriceLayout = rootView.findViewById(R.id.li_purchase_price);
        discountPriceLayout = rootView.findViewById(R.id.li_discount_price);

        priceText = rootView.findViewById(R.id.txt_price);
        purchasePriceText = rootView.findViewById(R.id.txt_purchase_price);
        discountPriceText = rootView.findViewById(R.id.txt_discount_price);
        sellStockText = rootView.findViewById(R.id.txt_sell_stock);
        stockText = rootView.findViewById(R.id.txt_stock);
        availableStockUnitText = rootView.findViewById(R.id.txt_availableStockUnit);

        if (compact) {
            priceContainer.setBackground(AppUtils.getDrawable(R.drawable.round_white_r0));
            priceParent.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_r0));
        } else {
            priceContainer.setBackground(AppUtils.getDrawable(R.drawable.round_white_r10_top_radius));
            priceParent.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_top_r10));
        }

        if (variant != null) {
            long price = variant.getPrice();
            long purchasePrice = variant.getPurchasePrice();
            long discountPrice = variant.getDiscountPrice();

            // Each price is shown as the raw number followed by the currency string, so 15000
            // appears as "15000" plus that string.
            priceText.setText(price + " " + AppUtils.getString(R.string.toman));
            discountPriceText.setText(discountPrice + " " + AppUtils.getString(R.string.toman));
            purchasePriceText.setText(purchasePrice + " " + AppUtils.getString(R.string.toman));

            // Discount and purchase rows show only for values above 0. A price of 0 or less hides
            // its row.
            setVisibleIfPositive(discountPrice, discountPriceLayout);
            setVisibleIfPositive(purchasePrice, purchasePriceLayout);


            double quantitySold = variant.getQuantitySold();
            Choice unit = variant.getUnit();
            // The double is printed with Java's default formatting, so 3 sold shows as "3.0",
            // followed by the unit title or an empty string when there is no unit.
            String sellStock = quantitySold + " " + (unit != null ? unit.getTitle() : "");
            sellStockText.setText(sellStock);
            // For limited stock the formatted stock count and the unit title are shown, and the
            // unit label is hidden when the title is empty. Unlimited stock shows the "unlimited"
            // text with no unit.
            if (variant.isLimited()) {
                String quantity = AppUtils.formatNumber(variant.getStock());

                Choice unit1 = variant.getUnit();
                String title = unit1 != null ? unit1.getTitle() : "";
                availableStockUnitText.setText(title);
                if (AppUtils.isNotEmpty(title)) {
                    availableStockUnitText.setVisibility(View.VISIBLE);
                } else {
                    availableStockUnitText.setVisibility(View.GONE);
                }
                stockText.setText(quantity);
            } else {
                stockText.setText(AppUtils.getString(R.string.unlimited));
                availableStockUnitText.setVisibility(View.GONE);
            }

        }

    }

    // Blocks repeated taps while the expand/collapse animation runs
    public void disableClickTemporarily() {
        // modelNumberParent is only assigned in compact mode, and this method is reached only from
        // its click listener.
        modelNumberParent.setEnabled(false);
        // The no-argument Handler posts to the looper of the calling thread, here the UI thread
        // that delivered the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                modelNumberParent.setEnabled(true);
            }
        }, 200);
    }

    /**
     * Used for both the discount row and the purchase-price row, despite the parameter names.
     */
    public void setVisibleIfPositive(long discountPrice, View discountPriceLayout) {
        if (discountPrice > 0) {
            discountPriceLayout.setVisibility(View.VISIBLE);
        } else {
            discountPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Collapsed state uses top-rounded backgrounds with the arrow at 0 degrees. Expanded state
        // uses fully rounded backgrounds with the arrow at 180 degrees.
        if (v.getId() == R.id.li_model_number_parent) {
            if (expanded) {
                expanded = false;
                modelNumberArrow.setRotation(0);
                AppUtils.collapse(dataLayout);
                modelNumberContainer.setBackground(AppUtils.getDrawable(R.drawable.round_white_r10_top_radius));
                modelNumberParent.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_top_r10));
                disableClickTemporarily();
            } else {
                expanded = true;
                modelNumberArrow.setRotation(180);
                AppUtils.expand(dataLayout);
                modelNumberContainer.setBackground(AppUtils.getDrawable(R.drawable.round_white_r10));
                modelNumberParent.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_r10));
                disableClickTemporarily();
            }
        }
    }
}
