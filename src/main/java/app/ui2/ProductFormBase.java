/*
 * Backs a product variant form with price, buy price, discount, optional model name and available
 * stock fields. The constructor binds the views, registers click handling for the discount toggle
 * and the stock row, starts the stock as unlimited and attaches the validation watchers;
 * bindProduct later fills the fields from a ProductVariant. Stock state lives in
 * warehousingActive, lastStock and the count text, and every change through applyStockState or the
 * unlimited choice ends in onStockChanged. Discount state lives in discountExpanded and the
 * discount views, which onClick and bindProduct switch.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import app.checksum.UserActiveFeatureDao;
import app.invoice.sheets.InsertModelValueSheet;
import app.invoice.sheets.ValueOptionDialog;
import app.model2.Choice;
import app.model2.ProductVariant;

import java.util.ArrayList;

public class ProductFormBase implements View.OnClickListener {
    public TextView discountErrorText;
    public LinearLayout discountValueParent;
    public EditTextWithDecimalPoint discountPriceEdit;
    public LinearLayout addDiscountButton;
    public TextViewWithDecimalPoint countAvailableText;
    public TextView availableUnitText;
    /**
     * True while the discount input row is shown; the add-discount click toggles it only when the
     * discount field is blank.
     */
    public boolean discountExpanded;
    public boolean discountErrorShown;
    public int unitId;
    public LinearLayout modelNameParent;
    public EditText modelNameEdit;
    public EditTextWithDecimalPoint priceEdit;
    public EditTextWithDecimalPoint buyPriceEdit;
    public LinearLayout countAvailableParent;
    public TextView discountPriceTitle;
    public TextView priceTitle;
    public Choice unit;
    public boolean hasModelName;
    /**
     * True when the stock is a limited count rather than unlimited; it decides whether
     * getAvailableCount returns a number and whether the unit dialog passes lastValue.
     */
    public boolean warehousingActive;
    /**
     * Stock of the bound variant, returned by getAvailableCount when the warehousing feature is
     * absent but the stock is limited.
     */
    public double lastStock;
    public final FragmentActivity activity;
    public final View rootView;

    public ProductFormBase(View view, FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.rootView = view;
        // bindViews must run first, because every later step uses the views it finds.
        this.bindViews();
        this.addDiscountButton.setOnClickListener(this);
        this.countAvailableParent.setOnClickListener(this);
        // hasModelName is read as it stands at this point, both here and for the model name
        // watcher below; setting it later redoes neither step.
        this.updateModelNameVisibility();
        this.warehousingActive = false;
        String unlimited = AppUtils.getString(R.string.unlimited);
        this.setCountAvailableText(unlimited);
        this.priceEdit.addTextChangedListener(new ClearErrorWatcher(priceEdit));
        if (this.hasModelName) {
            this.modelNameEdit.addTextChangedListener(new ClearErrorWatcher(modelNameEdit));
        }
        this.initExtras();
        this.priceEdit.addTextChangedListener(new PriceValidationWatcher(this));
        this.discountPriceEdit.addTextChangedListener(new PriceValidationWatcher(this));
        // The discount error text comes from getInitialErrorText and is set only once here;
        // PriceValidationWatcher only toggles its visibility.
        String discountError = this.getInitialErrorText();
        this.discountErrorText.setText(discountError);
    }

    /**
     * Static counterpart of the error branch in PriceValidationWatcher: it hides the message,
     * restores the normal rounded background and resets discountErrorShown.
     */
    public static void clearDiscountError(ProductFormBase form) {
        form.discountErrorText.setVisibility(View.GONE);
        form.discountPriceEdit.setBackground(AppUtils.getDrawable(R.drawable.round_input_r10));
        form.discountErrorShown = false;
    }

    public final void clearFocus(EditText editText) {
        if (editText != null) {
            editText.clearFocus();
        }
    }

    /**
     * clearFocus skips null fields, so one unbound field does not stop the others from losing
     * focus.
     */
    public void clearAllFocus() {
        this.clearFocus(this.priceEdit);
        this.clearFocus(this.buyPriceEdit);
        this.clearFocus(this.discountPriceEdit);
        this.clearFocus(this.modelNameEdit);
    }

    /**
     * Blank or whitespace-only input gives 0. Otherwise the text from getTextWithoutDecimalFormats
     * must be a whole number, since Long.parseLong throws NumberFormatException on anything else.
     * getDiscountValue and getPriceValue follow the same rule.
     */
    public final long getBuyPrice() {
        if (this.buyPriceEdit.getText().toString().trim().length() == 0) {
            return 0;
        }
        return Long.parseLong(this.buyPriceEdit.getTextWithoutDecimalFormats());
    }

    public String getCollapsedLabel() {
        throw null;
    }

    public String getCollapsedPriceTitle() {
        throw null;
    }

    public final long getDiscountValue() {
        if (this.discountPriceEdit.getText().toString().trim().length() == 0) {
            return 0;
        }
        return Long.parseLong(this.discountPriceEdit.getTextWithoutDecimalFormats());
    }

    public String getExpandedLabel() {
        throw null;
    }

    public String getExpandedPriceTitle() {
        throw null;
    }

    /**
     * Four cases. Without the warehousing feature, a limited stock returns lastStock. With the
     * feature, a limited stock is parsed from the count text. An unlimited stock gives 0.0 either
     * way.
     */
    public final double getAvailableCount() {
        if (!this.hasWarehousingFeature()) {
            if (this.warehousingActive) {
                return this.lastStock;
            }
            return 0.0d;
        }
        if (this.warehousingActive) {
            return Double.parseDouble(this.countAvailableText.getTextWithoutDecimalFormats());
        }
        return 0.0d;
    }

    /**
     * These are the fields that isValid passes to AppUtils.validateFields: the price always, and
     * the model name only when hasModelName is set.
     */
    public final ArrayList<EditText> getModelNameList() {
        ArrayList<EditText> arrayList = new ArrayList<>();
        arrayList.add(this.priceEdit);
        if (this.hasModelName) {
            arrayList.add(this.modelNameEdit);
        }
        return arrayList;
    }

    public String getInitialErrorText() {
        throw null;
    }

    public final long getPriceValue() {
        if (this.priceEdit.getText().toString().trim().length() == 0) {
            return 0;
        }
        return Long.parseLong(this.priceEdit.getTextWithoutDecimalFormats());
    }

    public void bindViews() {
        this.discountErrorText = this.rootView.findViewById(R.id.txt_error_discount_price);
        this.discountValueParent = this.rootView.findViewById(R.id.li_discount_value);
        this.discountPriceEdit = this.rootView.findViewById(R.id.edt_discount_price);
        this.addDiscountButton = this.rootView.findViewById(R.id.li_add_discount);
        this.countAvailableText = this.rootView.findViewById(R.id.txt_count_available);
        this.availableUnitText = this.rootView.findViewById(R.id.txt_availableUnit);
        this.modelNameParent = this.rootView.findViewById(R.id.li_model_name);
        this.modelNameEdit = this.rootView.findViewById(R.id.edt_product_model_name);
        this.priceEdit = this.rootView.findViewById(R.id.edt_price);
        this.buyPriceEdit = this.rootView.findViewById(R.id.edt_price_buy);
        this.countAvailableParent = this.rootView.findViewById(R.id.li_count_available);
        this.discountPriceTitle = this.rootView.findViewById(R.id.txt_discountPriceTitle);
        this.priceTitle = this.rootView.findViewById(R.id.txt_priceTitle);
        this.modelNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The stock row opens the unit dialog when the warehousing feature is present or
            // r0_2.g() returns true. Otherwise it shows the plan-feature-warehousing info dialog.
            case R.id.li_count_available:
                boolean plan = this.hasWarehousingFeature();
                if (plan) {
                    this.showUnitDialog();
                    break;
                } else if (androidx.fragment.app.r0_2.g()) {
                    this.showUnitDialog();
                    break;
                } else {
                    new ShopInfoRepository().showInfoDialog(this.activity, "plan-feature-warehousing");
                    break;
                }
            case R.id.li_add_discount:
                // The toggle acts only while the discount field is blank, so a second click cannot
                // hide a discount the user has typed.
                boolean min = this.discountPriceEdit.getText().toString().trim().length() <= 0;
                if (min) {
                    // Collapsing hides the keyboard and expanding focuses the discount field; both
                    // swap the two titles to the matching collapsed or expanded labels.
                    if (this.discountExpanded) {
                        AppUtils.hideKeyboard(this.activity);
                        this.discountExpanded = false;
                        this.discountValueParent.setVisibility(View.GONE);
                        this.discountPriceTitle.setText(this.getCollapsedLabel());
                        this.priceTitle.setText(this.getCollapsedPriceTitle());
                        break;
                    } else {
                        this.discountPriceEdit.requestFocus();
                        this.discountValueParent.setVisibility(View.VISIBLE);
                        this.discountExpanded = true;
                        this.discountPriceTitle.setText(this.getExpandedLabel());
                        this.priceTitle.setText(this.getExpandedPriceTitle());
                        break;
                    }
                }
                break;
        }
    }


    /**
     * Offers a choice between unlimited and an entered amount. Unlimited resets the count text and
     * warehousingActive and then calls onStockChanged. Entering a value opens
     * InsertModelValueSheet, whose result goes to an InsertModelValueListener for this form.
     */
    public final void showUnitDialog() {
        AppUtils.hideKeyboard(this.activity);
        FragmentActivity dropdownHost = this.activity;
        ValueOptionDialog.ValueOptionListener valueOptionSubscriber = new ValueOptionDialog.ValueOptionListener() {

            @Override
            public final void onUnlimited(Dialog dialog, View view) {
                ProductFormBase.this.setCountAvailableText(AppUtils.getString(R.string.unlimited));
                ProductFormBase.this.warehousingActive = false;
                ProductFormBase.this.onStockChanged();
            }

            @Override
            public final void onInsertValue() {
                ProductFormBase form = ProductFormBase.this;
                Bundle arguments = new Bundle();
                String textWithoutDecimalFormats = form.countAvailableText.getTextWithoutDecimalFormats();
                // The current count is passed as lastValue only while warehousingActive is true,
                // and unitTitle is passed only when a unit is set.
                if (form.warehousingActive) {
                    arguments.putString("lastValue", textWithoutDecimalFormats);
                }
                if (form.unit != null) {
                    arguments.putString("unitTitle", form.unit.getTitle());
                }
                FragmentActivity dropdownHost = form.activity;
                InsertModelValueListener valueSubscriber = new InsertModelValueListener(form);
                InsertModelValueSheet valueModelDialog = new InsertModelValueSheet();
                valueModelDialog.listener = valueSubscriber;
                valueModelDialog.setArguments(arguments);
                valueModelDialog.show(dropdownHost.getSupportFragmentManager(), null);
            }
        };
        ValueOptionDialog valueOptionDialog = new ValueOptionDialog();
        valueOptionDialog.listener = valueOptionSubscriber;
        valueOptionDialog.show(dropdownHost.getSupportFragmentManager(), null);
    }

    public void onStockChanged() {
        throw null;
    }

    /**
     * Any non-empty field makes the form non-empty. The model name is checked on its raw text, so
     * spaces alone count as content, while the three price fields are checked through
     * getTextWithoutDecimalFormats.
     */
    public boolean isFormEmpty() {
        if (!this.modelNameEdit.getText().toString().isEmpty()) {
            return false;
        }
        if (!this.buyPriceEdit.getTextWithoutDecimalFormats().isEmpty()) {
            return false;
        }
        if (!this.discountPriceEdit.getTextWithoutDecimalFormats().isEmpty()) {
            return false;
        }
        if (!this.priceEdit.getTextWithoutDecimalFormats().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * With a model name field, a completely empty form counts as valid and skips field validation.
     * Otherwise the price, plus the model name when present, go through AppUtils.validateFields.
     */
    public final boolean isValid() {
        if (this.hasModelName) {
            if (this.isFormEmpty()) {
                return true;
            }
            return AppUtils.validateFields(this.getModelNameList());
        }
        return AppUtils.validateFields(this.getModelNameList());
    }

    /**
     * The result depends only on featureDao.exists for the plan-feature-warehousing key.
     */
    public final boolean hasWarehousingFeature() {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        // Every DAO of the database is fetched before the feature flag is read
        database.getAboutUsDao();
        database.getSocialMediaDao();
        database.getInvoiceStatusDao();
        database.getUnitDao();
        UserActiveFeatureDao featureDao = database.getUserActiveFeatureDao();
        database.getBankDao();
        database.getPaymentGatewayDao();
        database.getPlanDao();
        database.getChargePackageDao();
        database.getPaymentMethodDao();
        database.getTrackingStatusDao();
        database.getAccountingFilterDao();
        database.getInvoiceTypeDao();
        database.getProductTypeDao();
        database.getSortInvoiceDao();
        database.getSortProductDao();
        database.getUploadFileSettingDao();
        database.getServiceItemDao();
        database.getDialogsShowingStatusDao();
        database.getChecksumDao();
        database.getPlanDurationDao();
        database.getPlanFeatureDao();
        database.getPlanLimitationDao();
        database.getPlanDurationInvoiceDao();
        database.getGeneralUploadSettingDao();
        database.getUserPlanInvoiceDao();
        database.getStockStatusDao();
        database.getBehSiteGeneralSettingDao();
        database.getTooltipDao();
        database.getPlanFeaturesPopupDao();
        database.getPlanReservationStatusDao();
        database.getImageReferenceDao();
        database.getPlanDurationsInfoDao();
        database.getProductImageUploadSettingDao();
        database.getDatabaseSettingDao();
        return featureDao.exists("plan-feature-warehousing");
    }

    /**
     * A null variant leaves the form unchanged. Prices are written as their decimal text through
     * AppUtils.setPriceText, and the model name only when hasModelName is set. The stock and
     * discount state are then chosen from the variant.
     */
    public void bindProduct(ProductVariant productVariant) {
        String stringPrice;
        String stringPrice2;
        String stringPrice3;
        if (productVariant == null) {
            return;
        }
        this.unitId = productVariant.getId();
        stringPrice = productVariant.getPrice() + "";
        AppUtils.setPriceText(stringPrice, this.priceEdit);
        stringPrice2 = productVariant.getPurchasePrice() + "";
        AppUtils.setPriceText(stringPrice2, this.buyPriceEdit);
        stringPrice3 = productVariant.getDiscountPrice() + "";
        AppUtils.setPriceText(stringPrice3, this.discountPriceEdit);
        if (this.hasModelName) {
            this.modelNameEdit.setText(productVariant.getTitle());
        }
        this.lastStock = productVariant.getStock();
        // This uses the same condition as the stock row click: with the feature or r0_2.g(),
        // applyStockState shows the real stock. Otherwise the count text shows the
        // activeWarehousing prompt. warehousingActive and lastStock still keep the variant's
        // values, and onStockChanged is not called.
        if (this.hasWarehousingFeature()) {
            this.applyStockState(productVariant);
        } else if (androidx.fragment.app.r0_2.g()) {
            this.applyStockState(productVariant);
        } else {
            String activeWarehousing = AppUtils.getString(R.string.activeWarehousing);setCountAvailableText(activeWarehousing);this.warehousingActive = productVariant.isLimited();this.lastStock = productVariant.getStock();
        }
        // isDiscountSet is true when the discount price is zero, which selects the collapsed
        // layout; for example, 0 collapses the discount row and 5000 expands it.
        boolean isDiscountSet = productVariant.getDiscountPrice() == 0;
        if (isDiscountSet) {
            this.discountExpanded = false;
            this.discountValueParent.setVisibility(View.GONE);
            this.discountPriceTitle.setText(this.getCollapsedLabel());
            this.priceTitle.setText(this.getCollapsedPriceTitle());
        } else {
            this.discountExpanded = true;
            this.discountValueParent.setVisibility(View.VISIBLE);
            this.discountPriceTitle.setText(this.getExpandedLabel());
            this.priceTitle.setText(this.getExpandedPriceTitle());
        }
    }

    public final void setCountAvailableText(String str) {
        AppUtils.setText(this.countAvailableText, str);
    }

    /**
     * A limited variant shows its stock as text and sets warehousingActive; an unlimited one shows
     * the unlimited label. onStockChanged runs in both cases.
     */
    public final void applyStockState(ProductVariant productVariant) {
        String str;
        if (productVariant.isLimited()) {
            str = new StringBuilder().append("").append(productVariant.getStock()).toString();
            this.setCountAvailableText(str);
            this.warehousingActive = true;
        } else {
            this.warehousingActive = false;
            String unlimited = AppUtils.getString(R.string.unlimited);
            this.setCountAvailableText(unlimited);
        }
        this.onStockChanged();
    }

    public ProductVariant getUnit() {
        throw null;
    }

    /**
     * Shows the model name row only when hasModelName is set; the constructor calls this.
     */
    public final void updateModelNameVisibility() {
        if (this.hasModelName) {
            this.modelNameParent.setVisibility(View.VISIBLE);
        } else {
            this.modelNameParent.setVisibility(View.GONE);
        }
    }

    public void initExtras() {
        throw null;
    }
}
