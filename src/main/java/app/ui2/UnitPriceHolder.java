/*
 * A ProductFormBase for physical units. initExtras attaches a PriceValidator with five warning
 * strings and false, where ServicePriceHolder passes three empty strings and true. onStockChanged
 * shows the available-unit label only while warehousing is active. getUnit builds a ProductVariant
 * without a description, and the label getters return unit-price texts.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.ProductVariant;

public final class UnitPriceHolder extends ProductFormBase {

    public UnitPriceHolder(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public void initExtras() {
        new PriceValidator(
                rootView,
                AppUtils.getString(R.string.buyPriceBiggerThanUnitPriceErrorTitle),
                AppUtils.getString(R.string.buyPriceDistanceUnitPriceErrorTitle),
                AppUtils.getString(R.string.buyPriceEqualUnitPriceErrorTitle),
                AppUtils.getString(R.string.stuffBuyPriceWarning),
                AppUtils.getString(R.string.stuffBuyPriceWarningZero),
                false
        ).watchInputs();
    }

    @Override
    public void onStockChanged() {
        // Visibility follows warehousingActive each time stock changes.
        if (warehousingActive) {
            availableUnitText.setVisibility(View.VISIBLE);
        } else {
            availableUnitText.setVisibility(View.GONE);
        }

        // With a null unit the label keeps its previous text, even when it is shown.
        if (unit != null) {
            availableUnitText.setText(unit.getTitle());
        }
    }

    @NonNull
    @Override
    public ProductVariant getUnit() {
        // Uses the ProductVariant constructor without a description; the model name is trimmed
        // text only when hasModelName is true and null otherwise.
        return new ProductVariant(
                unitId,
                hasModelName ? app.utils.AppUtils.getTextTrimmed(modelNameEdit) : null,
                getPriceValue(),
                getBuyPrice(),
                getAvailableCount(),
                warehousingActive,
                getDiscountValue()
        );
    }

    @Override
    public String getExpandedLabel() {
        return AppUtils.getString(R.string.priceAfterDiscountPrice);
    }

    @Override
    public String getCollapsedLabel() {
        return AppUtils.getString(R.string.discountPriceInTomanWithColon);
    }

    @Override
    public String getExpandedPriceTitle() {
        return AppUtils.getString(R.string.priceBeforeDiscountPrice);
    }

    @Override
    public String getCollapsedPriceTitle() {
        return AppUtils.getString(R.string.unitPriceWithColon);
    }

    @Override
    public String getInitialErrorText() {
        return AppUtils.getString(R.string.discountPriceMoreThanUnitPriceError);
    }

    @Override
    public void bindProduct(ProductVariant invoiceItem) {
        // Adds nothing to the base binding, since this form declares no fields of its own.
        super.bindProduct(invoiceItem);
    }
}
