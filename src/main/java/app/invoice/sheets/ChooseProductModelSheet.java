/*
 * Bottom sheet that lets the user pick a variant of a product and enter a quantity for the invoice
 * item passed in its arguments. onViewCreated binds the views and creates a StockInputController
 * wired to a ChooseModelCallback, a flexbox adapter over models and a count watcher. It then loads
 * the product from getProduct and dismisses when there is no product or it has no models. Edits,
 * plus and minus steps and stock display all funnel into refreshPrice. Confirm validates the
 * count, writes the variant and quantity into the invoice item, calls onSubmitted and dismisses.
 */
package app.invoice.sheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.activities.EditServicesActivity;
import com.evredex.android.activities.EditStuffActivity;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import api.model.PaymentResult;
import app.adapters.ProductModelAdapter;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import com.evredex.android.listeners.InvoiceItemListener;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.JsonResponseReader;
import app.ui2.StockInputController;

public class ChooseProductModelSheet extends BottomSheetBase implements View.OnClickListener {
    public static final int NONE = 0;
    public TextView productNumber, priceWithModelText, productTitle, modelTitle;
    public JsonResponseReader invoiceCalculator;

    public ImageView productImage, closeButton, placeholderImage;
    public LinearLayout editProductButton, stockParent, submitButtonParent;
    public RecyclerView modelsList;
    public ProductModelAdapter modelAdapter;

    /**
     * Backing list shared with modelAdapter; it is cleared and refilled from the product's models
     * when the view is set up.
     */
    public ArrayList<ProductVariant> models = new ArrayList<>();
    public Product product;
    public View rootView;
    public FragmentActivity activity;
    public ProductResultHandler navigator;

    public StockInputController presenter;
    public InvoiceItemListener stockFetcher;

    /**
     * A multi-model product uses the adapter's current selection; otherwise the first model always
     * counts as selected.
     */
    public final ProductVariant getSelectedModel() {
        return product.hasMultipleItem() ? modelAdapter.getSelectedModel() : getFirstModel();
    }

    /**
     * Returns the discount price when it is non-zero, otherwise the regular price; for example
     * price 5000 with discount 4500 gives 4500, and with discount 0 gives 5000.
     */
    public final long getModelId(ProductVariant selectedModel) {
        if (selectedModel.getDiscountPrice() != 0L) {
            return selectedModel.getDiscountPrice();
        }
        return selectedModel.getPrice();
    }

    /**
     * Reads the "invoiceItem" parcelable from the arguments and returns null when there are no
     * arguments; the confirm path writes the chosen variant and quantity into this object.
     */
    public final InvoiceItem getInvoiceItem() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getParcelable("invoiceItem") : null;
    }

    /**
     * Expects a loaded product with at least one model, because the single-variant branch reads
     * index 0 without a check.
     */
    public final boolean isStockTracked() {
        // Check if the product has multiple models
        if (product.hasMultipleItem()) {
            // Get the selected model from the modelAdapter
            ProductVariant selectedModel = modelAdapter.getSelectedModel();
            // If the selected model is limited, return true
            return selectedModel.isLimited();
        }
        // Otherwise the first model decides
        ProductVariant variant = product.getModels().get(0);
        return variant.isLimited();
    }


    /**
     * Non-final, so a subclass can supply the limit. With this body, a tracked variant and a count
     * of 1 gives 1 > 0.0, so confirm shows the inventory toast.
     */
    public double getStockLimit() {
        return 0.0;
    }

    /**
     * Called by the count watcher on every edit, by the plus and minus callbacks and by
     * showModelPrice; the presenter decides how to show the outcome.
     */
    public final void refreshPrice() {
        double desiredCount = presenter.getCount();
        double stockLimit = getStockLimit();
        boolean limited = isStockTracked();
        presenter.validateStock(desiredCount, stockLimit, limited);
    }

    /**
     * Empty hook that ChooseModelCallback calls after a stock result has been copied onto the
     * selected variant.
     */
    public void onPriceChanged(PaymentResult paymentResult) {

    }

    /**
     * Empty hook that the confirm path calls after the invoice item is updated and before the
     * sheet is dismissed.
     */
    public void onSubmitted() {

    }

    /**
     * Empty hook that ChooseModelCallback calls when a delete is confirmed, just before dismiss.
     */
    public void onDismissed() {

    }

    /**
     * Empty hook; this class never calls it.
     */
    public void onModelSelected(ProductVariant model) {

    }


    /**
     * The shown stock is the available stock minus the count already entered; for example 10
     * available and 3 entered shows 7. The count is then revalidated.
     */
    public final void showModelPrice(long modelPrice, double availableStock, double count, boolean limited) {
        String priceWithUnitText = String.format(AppUtils.getString(R.string.chooseProductPriceModel), modelPrice);
        priceWithModelText.setText(priceWithUnitText);
        priceWithModelText.setVisibility(View.VISIBLE);
        presenter.showAvailableStock(availableStock - count, limited);
        refreshPrice();
    }

    @Override
    public final void onClick(View v) {
        // Only the edit row and the close icon are handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.li_edit_product:
                Class<?> editClass;
                Bundle args = getArguments();
                // The "isFromStuff" argument picks the edit screen; when the argument or the
                // bundle is missing, the services screen is used.
                boolean isFromStuff = false;

                if (args != null) {
                    isFromStuff = args.getBoolean("isFromStuff");
                }

                if (isFromStuff) {
                    editClass = EditStuffActivity.class;
                } else {
                    editClass = EditServicesActivity.class;
                }

                int productId = product.getId();
                Intent intent = null;
                // A product id of 0 builds no intent, and null is handed to the navigator.
                if (productId != 0) {
                    intent = new Intent(activity, editClass);
                    intent.putExtra("productId", productId);
                }


                navigator.launch(intent);
                break;

            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Returns null here, so unless a subclass overrides it, onViewCreated finds no product and
     * dismisses the sheet.
     */
    public Product getProduct() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is captured here because onViewCreated needs it for the presenter, the
        // layout manager, the confirm button and toasts.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.choose_product_model_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared instance whose invoice item list and product cache ChooseModelCallback updates
        // when stock changes.
        invoiceCalculator = JsonResponseReader.getInstance();
        priceWithModelText = rootView.findViewById(R.id.txt_product_model_with_price);
        LinearLayout modelDataLayout = rootView.findViewById(R.id.li_model_data);
        productImage = rootView.findViewById(R.id.img_product_image);
        placeholderImage = rootView.findViewById(R.id.img_product_image_placeholder);
        productNumber = rootView.findViewById(R.id.txt_product_number);
        productTitle = rootView.findViewById(R.id.txt_product_title);
        closeButton = rootView.findViewById(R.id.img_close);
        stockParent = rootView.findViewById(R.id.li_stockParent);
        submitButtonParent = rootView.findViewById(R.id.li_submitButtonParent);
        editProductButton = rootView.findViewById(R.id.li_edit_product);
        modelsList = rootView.findViewById(R.id.recycler_models);
        modelTitle = rootView.findViewById(R.id.txt_model_title);

        closeButton.setOnClickListener(this);
        editProductButton.setOnClickListener(this);


        // The presenter is created here rather than in onCreateView because it needs getView(),
        // which is only set after onCreateView has returned rootView.
        presenter = new StockInputController(activity, getView(), new ChooseModelCallback(this));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        // The adapter is given the same models list that notifyModelsChanged later fills.
        modelAdapter = new ProductModelAdapter(models, new ItemSelectionListener(this));

        modelsList.setLayoutManager(layoutManager);
        modelsList.setAdapter(modelAdapter);

        AppUtils.setupConfirmButton(getString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                // The validator receives the trimmed count text before any check runs.
                presenter.validator.setValue(presenter.countEdit.getText().toString().trim());
                double desiredCount = presenter.getCount();
                double stockLimit = getStockLimit();
                // A breach counts only when the variant is stock-tracked; an untracked variant
                // accepts any valid count.
                boolean isBreached = isStockTracked() && desiredCount > stockLimit;
                // Invalid input is reported before a stock breach, and the invoice item is changed
                // only when both checks pass.
                if (!presenter.validator.isValidInput()) {
                    AppUtils.showToast(AppUtils.getString(R.string.productValueInvalidErrorToast), activity);
                } else if (isBreached) {
                    AppUtils.showToast(AppUtils.getString(R.string.amountEnteredIsMoreThanTheInventory), activity);
                } else {
                    InvoiceItem invoiceItem = getInvoiceItem();
                    // The same choice as getSelectedModel; a null selection leaves the invoice
                    // item's existing model unchanged.
                    ProductVariant selectedModel = product.hasMultipleItem()
                            ? modelAdapter.getSelectedModel()
                            : product.getModels().get(0);
                    if (selectedModel != null)
                        invoiceItem.setModel(selectedModel);
                    // The quantity is parsed from the validator's formatted value, not from the
                    // raw field text.
                    invoiceItem.setQuantity(Double.parseDouble(presenter.validator.formatted()));
                    onSubmitted();
                    dismiss();
                }

            }
        });

        navigator = new ProductResultHandler(this, this);

        presenter.countEdit.addTextChangedListener(new ModelCountWatcher(this));
        // The product is fetched only after the presenter, adapter and watcher exist.
        product = getProduct();

        boolean isProductValid = false;
        if (product == null) {
            // dismiss does not return early, so isProductValid guards the setup below and the
            // later null check still matters.
            dismiss();
        } else if (AppUtils.isNotEmpty(product.getModels())) {
            isProductValid = true;
        } else {
            dismiss();
        }

        if (isProductValid) {
            // The list is emptied before notifyModelsChanged refills it from the product.
            models.clear();
            if (product.getCover() != null) {
                ImageLoader.load(activity, product.getCover().getThumb250(), productImage, null);
            } else {
                productImage.setImageDrawable(null);
            }
            productTitle.setText(product.getTitle());

            com.bumptech.glide.h_2.v(placeholderImage, product.isService());


            // The "title" argument is shown as the product number, and ChooseModelCallback later
            // passes that text to showStockOptions.
            productNumber.setText(getArguments() != null ? getArguments().getString("title") : null);
            notifyModelsChanged();

            // The model picker and its title are shown only when the product has several models.
            if (product.hasMultipleItem()) {
                modelTitle.setVisibility(View.VISIBLE);
                modelsList.setVisibility(View.VISIBLE);
            } else {
                modelTitle.setVisibility(View.GONE);
                modelsList.setVisibility(View.GONE);
            }

            StockInputController.bindUnit(presenter.unitText, product.getUnit());
        }

        // This runs even while the sheet is being dismissed; a null product yields false.
        boolean isServiceOnly = product != null && product.isService();
        modelAdapter.showPlusIcon = isServiceOnly;
        modelAdapter.notifyDataSetChanged();

    }

    /**
     * Assumes a loaded product with a non-empty model list.
     */
    public final ProductVariant getFirstModel() {
        return product.getModels().get(0);
    }

    public void notifyModelsChanged() {
        AppUtils.fillList(models, product.getModels(), modelAdapter);
    }


    /**
     * Every entry whose id equals the adapter's current selection is updated, so the adapter must
     * have a selected model.
     */
    public final void applyPriceToModels(ArrayList<ProductVariant> list, PaymentResult paymentResult) {
        for (ProductVariant model : list) {
            if (Objects.equals(model.getId(), modelAdapter.getSelectedModel().getId())) {
                model.setStock(paymentResult.getStock());
                model.setLimited(paymentResult.isLimited());
            }
        }
    }


}
