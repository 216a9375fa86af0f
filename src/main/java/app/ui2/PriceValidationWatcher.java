/*
 * Checks while the user types that a product's discounted price stays below its regular price.
 * ProductFormBase registers one instance on the price field and one on the discount field, so an
 * edit to either field re-runs the same check against the owner's shared error views and
 * discountErrorShown flag.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredex.android.R;

public final class PriceValidationWatcher implements TextWatcher {
    public final ProductFormBase owner;

    public PriceValidationWatcher(ProductFormBase productFormBase) {
        this.owner = productFormBase;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        long price = this.owner.getPriceValue();
        long discount = this.owner.getDiscountValue();
        // An empty or whitespace-only price or discount leaves nothing to compare, so any earlier
        // error is cleared.
        if (this.owner.priceEdit.getText().toString().trim().length() <= 0 || this.owner.discountPriceEdit.getText().toString().trim().length() <= 0) {
            ProductFormBase.clearDiscountError(this.owner);
            return;
        }
        // The discounted price has to stay below the price
        if (price <= discount) {
            // Equal values also reach this branch: price 1000 with discount 1000 shows the error,
            // while a discount of 999 falls through to clearDiscountError.
            ProductFormBase productFormBase = this.owner;
            productFormBase.discountErrorText.setVisibility(0);
            productFormBase.discountPriceEdit.setBackground(AppUtils.getDrawable(R.drawable.round_input_with_stroke_red_r10));
            productFormBase.discountErrorShown = true;
            return;
        }
        ProductFormBase.clearDiscountError(this.owner);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
