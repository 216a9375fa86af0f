/*
 * Bottom sheet that shows a single product with a quantity field. It reuses the model chooser's
 * layout and hides the edit, model data and delete areas. The product comes from the "product"
 * argument, and the sheet dismisses when it is absent. Plus and minus step the count. Confirm
 * validates the trimmed text and hands the parsed number, the dialog and the view to the
 * presenter, which the caller must assign. Available stock comes from the "stockAmount" argument.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

import app.model2.Product;
import com.evredex.android.listeners.InvoiceItemListener;
import app.ui2.AppUtils;
import app.ui2.DecimalInputValidator;
import app.ui2.ImageLoader;
import app.ui2.StockInputController;

/**
 * BottomSheet for showing single PRODUCT MODEL.
 */

public class ProductModelSheet extends BottomSheetBase implements View.OnClickListener {
    public TextView unitText, productNumber, stockLabel, productTitle;
    public EditTextWithDecimalPoint countInput;
    public ImageView productImage, closeButton, placeholderImage;
    public LinearLayout modelDataLayout, minusButton, plusButton, editProductButton, deleteProductButton;

    public View rootView;
    public FragmentActivity activity;
    public InvoiceItemListener presenter;
    public DecimalInputValidator valueValidator;

    /**
     * Reads the bundle again on every call, so each use in onViewCreated gets the parcelable
     * afresh, or null when there are no arguments.
     */
    public final Product getProduct() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getParcelable("product") : null;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            // The count field is stepped down by the helper; unlike the chooser sheet, no stock
            // check follows.
            case R.id.li_price_mines:
                AppUtils.stepCount(activity, countInput, false);
                break;

            case R.id.li_price_plus:
                AppUtils.stepCount(activity, countInput, true);
                break;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is captured here so that onViewCreated can pass it to the confirm button,
        // the image loader and toasts.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.choose_product_model_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unitText = rootView.findViewById(R.id.txt_unit);
        modelDataLayout = rootView.findViewById(R.id.li_model_data);
        TextView priceWithModelText = rootView.findViewById(R.id.txt_product_model_with_price);
        productImage = rootView.findViewById(R.id.img_product_image);
        placeholderImage = rootView.findViewById(R.id.img_product_image_placeholder);
        productNumber = rootView.findViewById(R.id.txt_product_number);
        productTitle = rootView.findViewById(R.id.txt_product_title);
        closeButton = rootView.findViewById(R.id.img_close);
        editProductButton = rootView.findViewById(R.id.li_edit_product);
        stockLabel = rootView.findViewById(R.id.txt_model_value_available);
        countInput = rootView.findViewById(R.id.edt_product_count);
        deleteProductButton = rootView.findViewById(R.id.li_delete_product);
        plusButton = rootView.findViewById(R.id.li_price_plus);
        minusButton = rootView.findViewById(R.id.li_price_mines);

        closeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        AppUtils.setupConfirmButton(getString(R.string.confirm), activity, view,
                R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
                    @Override
                    public void onAction() {
                        // valueValidator is assigned further down in onViewCreated, but this
                        // action only runs on a tap, so it is set by then.
                        valueValidator.setValue(countInput.getText().toString().trim());
                        if (valueValidator.isValidInput()) {
                            // The number passed on is parsed from the field's unformatted text,
                            // not from the validator's value.
                            presenter.onDialogConfirmed(Double.parseDouble(countInput.getTextWithoutDecimalFormats()),
                                    getDialog(), getView());
                        } else {
                            AppUtils.showToast(AppUtils.getString(R.string.productValueInvalidErrorToast), activity);
                        }
                    }
                });

        valueValidator = new DecimalInputValidator();
        Product product = getProduct();

        if (product == null) {
            // Dismissing is the only work when there is no product; all view setup sits in the
            // else branch.
            dismiss();
        } else {
            // Without a cover the image is cleared, so no earlier picture stays visible.
            if (getProduct().getCover() != null) {
                ImageLoader.load(activity, getProduct().getCover().getThumb250(), productImage, null);
            } else {
                productImage.setImageDrawable(null);
            }
            productTitle.setText(getProduct().getTitle());

            com.bumptech.glide.h_2.v(placeholderImage, getProduct().isService());

            productNumber.setText(getArguments() != null ? getArguments().getString("title") : null);

            productNumber.setText(getArguments() != null ? getArguments().getString("title") : null);
            // These areas belong to the shared chooser layout and are hidden because this sheet
            // has no editing, model choice or delete.
            editProductButton.setVisibility(View.GONE);
            modelDataLayout.setVisibility(View.GONE);
            deleteProductButton.setVisibility(View.GONE);

            // Without arguments the stock label shows the formatted value of 0.0.
            stockLabel.setText(AppUtils.formatDouble(getArguments() != null ? getArguments().getDouble("stockAmount") : 0.0));

            com.bumptech.glide.h_2.v(placeholderImage, product.isService());

            // The unit label is bound from the product's unit.
            StockInputController.bindUnit(unitText, product.getUnit());
        }
    }


}
