/*
 * A ProductFormBase for services that adds a description input to the shared price form. bindViews
 * also finds the description field. clearAllFocus and isFormEmpty include it, bindProduct fills
 * it, and getUnit passes it into the ProductVariant. initExtras attaches a PriceValidator with
 * three empty messages and the service buy-price warnings. The label getters supply service texts
 * where UnitPriceHolder supplies unit-price texts.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.ProductVariant;

public final class ServicePriceHolder extends ProductFormBase {

    public EditText descriptionInput;

    public ServicePriceHolder(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public void clearAllFocus() {
        super.clearAllFocus();
        clearFocus(descriptionInput);
    }

    /**
     * descriptionInput stays null until this runs, so the overrides that use it depend on
     * bindViews having been called first.
     */
    @Override
    public void bindViews() {
        super.bindViews();

        descriptionInput = rootView.findViewById(R.id.edt_description);
    }

    @Override
    public void initExtras() {
        // Unlike UnitPriceHolder, this passes empty strings for the first three messages and true
        // as the last argument. The validator is not stored in a field.
        new PriceValidator(
                rootView,
                "",
                "",
                "",
                AppUtils.getString(R.string.serviceBuyPriceWarning),
                AppUtils.getString(R.string.serviceBuyPriceWarningZero),
                true
        ).watchInputs();
    }

    /**
     * Left empty, so stock changes do not alter this form, unlike UnitPriceHolder, which toggles
     * its available-unit text.
     */
    @Override
    public void onStockChanged() {

    }

    @NonNull
    @Override
    public ProductVariant getUnit() {
        // Uses the ProductVariant constructor that takes a description. The model name is trimmed
        // text only when hasModelName is true and null otherwise, and descriptionInput goes
        // through another helper for the description argument.
        return new ProductVariant(
                unitId,
                hasModelName ? app.utils.AppUtils.getTextTrimmed(modelNameEdit) : null,
                getPriceValue(),
                getBuyPrice(),
                getAvailableCount(),
                warehousingActive,
                android.support.v4.media.b_2.c(descriptionInput),
                getDiscountValue()
        );
    }

    @Override
    public boolean isFormEmpty() {
        // The description is not trimmed, so whitespace alone makes the form non-empty.
        return super.isFormEmpty() &&
                descriptionInput.getText().toString().isEmpty();
    }

    @Override
    public String getExpandedLabel() {
        return AppUtils.getString(R.string.servicePriceAfterDiscountPrice);
    }

    @Override
    public String getCollapsedLabel() {
        return AppUtils.getString(R.string.discountPriceInTomanWithColon);
    }

    @Override
    public String getExpandedPriceTitle() {
        return AppUtils.getString(R.string.servicePriceBeforeDiscountPrice);
    }

    @Override
    public String getCollapsedPriceTitle() {
        return AppUtils.getString(R.string.priceInTomanWithColon);
    }

    @Override
    public String getInitialErrorText() {
        return AppUtils.getString(R.string.discountPriceMoreThanPriceError);
    }

    @Override
    public void bindProduct(ProductVariant invoiceItem) {
        super.bindProduct(invoiceItem);
        // The base fields are bound first, then the description from the same variant.
        descriptionInput.setText(invoiceItem.getDescription());
    }
}
