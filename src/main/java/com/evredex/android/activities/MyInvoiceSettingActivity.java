/*
 * Edits the user's invoice settings: the weight unit, shipping and packing costs with their on/off
 * toggles, the expiry period, notes and terms. onCreate binds the views, requests the current
 * settings from the server and installs a save button whose callback validates the form and sends
 * updateInvoiceSetting. isSettingChanged rebuilds a PackagingOptions from the views, normalises it
 * and originalSetting through copySetting and compares their JSON forms. Back navigation and save
 * both use it to decide whether anything needs confirming or sending. expireDateState holds the
 * expiry pair; page is used as the month and expirationDays value, pageSize as the days and
 * expireTime value.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.bumptech.glide.h_2;

import app.callbacks.InvoiceSettingFinishCallback;
import app.callbacks.InvoiceSettingLoadCallback;
import app.callbacks.InvoiceSettingSaveCallback;
import app.callbacks.InvoiceSettingSizeListener;
import app.callbacks.InvoiceTooltipDismissListener;
import app.callbacks.MyInvoiceFieldFocusListener;
import app.callbacks.MyInvoiceSecondFieldFocusListener;
import dialogs.ConfirmDialog;
import app.model2.PackagingOptions;
import app.ui2.AppUtils;
import app.ui2.EditTextHolder;
import app.ui2.PagingStateListener;
import app.ui2.DialogLauncher;
import app.ui2.PagingStateCopy;
import app.ui2.ToggleCheckBoxes;
import app.ui2.TooltipViewHolder;
import app.ui2.WeightUnitPicker;
import app.model.DescribedItem;
import api.model.UserParcel;
import app.invoice.sheets.ExpireTimeSheet;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;
import retrofit2.Call;

public class MyInvoiceSettingActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Fields that must be filled in while their paired enable checkbox is checked; they are
     * checked in insertion order, packing cost before sending cost.
     */
    public ArrayList<EditTextHolder> validationItems = new ArrayList<>();
    public boolean confirmExit;
    /**
     * Baseline the form is compared against; while it is null, copySetting turns it into a default
     * PackagingOptions, so any value the form holds is measured against those defaults.
     */
    public PackagingOptions originalSetting;
    public PagingStateCopy expireDateState;
    public TextView expireDateText;
    public WeightUnitPicker unitPicker;
    public CheckedTextView shippingEnableBox;
    public CheckedTextView shippingDisableBox;
    public CheckedTextView packingEnableBox;
    public EditTextWithDecimalPoint sendingCostInput;
    public EditText notesInput;
    public EditTextWithDecimalPoint packingCostInput;
    public EditText termsInput;
    public LinearLayout valueLayout;
    public LinearLayout packingLayout;
    public LinearLayout shippingLayout;
    public CheckedTextView packingDisableBox;
    public ToggleCheckBoxes packingToggle;
    public ToggleCheckBoxes shippingToggle;
    public MyInvoiceSettingActivity activity;
    public TooltipViewHolder tooltipHelper;

    @Override
    public final void onBackPressed() {
        // With unsaved edits, back either asks for confirmation when confirmExit is true or
        // finishes at once when it is false, and in both cases the default back handling is
        // skipped; without edits back behaves normally.
        if (isSettingChanged()) {
            if (confirmExit) {
                ConfirmDialog dialog = new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new InvoiceSettingFinishCallback(this));
                dialog.show();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the expiry sheet seeded with the current page and pageSize; the sheet reports
        // through a PagingStateListener built on expireDateState.
        if (id == R.id.li_expire_date) {
            PagingStateCopy pagingState = expireDateState;
            FragmentActivity host = pagingState.activity;
            int page = pagingState.page;
            int pageSize = pagingState.pageSize;
            PagingStateListener listener = new PagingStateListener(pagingState);
            Bundle arguments = DialogLauncher.createDurationBundle(page, pageSize);
            ExpireTimeSheet sheet = new ExpireTimeSheet();
            sheet.callback = listener;
            sheet.setArguments(arguments);
            // Shown on the fragment manager of the state's activity, which is this activity as
            // constructed in onCreate.
            sheet.show(host.getSupportFragmentManager(), null);
        } else if (id == R.id.li_value) {
            unitPicker.showUnitPicker();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invoice_setting);

        shippingLayout = findViewById(R.id.li_shipping_cost);
        shippingEnableBox = shippingLayout.findViewById(R.id.cb_enable);
        shippingDisableBox = shippingLayout.findViewById(R.id.cb_disable);
        packingLayout = findViewById(R.id.li_packing_cost);
        packingEnableBox = packingLayout.findViewById(R.id.cb_enable);
        packingDisableBox = packingLayout.findViewById(R.id.cb_disable);
        valueLayout = findViewById(R.id.li_value);
        notesInput = findViewById(R.id.edt_notes);
        packingCostInput = findViewById(R.id.edt_packing_cost);
        sendingCostInput = findViewById(R.id.edt_sending_cost);
        termsInput = findViewById(R.id.edt_terms);
        TextView unitText = findViewById(R.id.txt_weight_unit);
        expireDateText = findViewById(R.id.txt_expire_in_date);
        LinearLayout expireDateLayout = findViewById(R.id.li_expire_date);
        expireDateLayout.setOnClickListener(this);
        valueLayout.setOnClickListener(this);

        // Must be set before the getString call in the second validation item and before any
        // getRootView call, since both read this field.
        activity = this;
        expireDateState = new PagingStateCopy(this, new InvoiceSettingSizeListener(this));
        validationItems.add(new EditTextHolder(packingCostInput, getString(R.string.insertPackagingError), packingEnableBox));
        validationItems.add(new EditTextHolder(sendingCostInput, activity.getString(R.string.insertSendError), shippingEnableBox));

        unitPicker = new WeightUnitPicker(getRootView(), this);

        AppUtils.setupToolbar(this, null, getString(R.string.myInvoicesSettingTitle), 0, true);
        // The root view is marked busy before the request is sent; the response goes to
        // InvoiceSettingSaveCallback.
        Call<ApiResponse<UserParcel>> call = ShortTimeoutApiProvider.getApi().getInvoiceSetting();
        AppUtils.setBusy(getRootView(), true);
        call.enqueue(new InvoiceSettingSaveCallback(this));
        tooltipHelper = new TooltipViewHolder(getRootView(), new InvoiceTooltipDismissListener(this));
        DescribedItem entry = tooltipHelper.getEntry("tooltip-my-invoice-setting");
        tooltipHelper.showEntry(entry);
        shippingToggle = new ToggleCheckBoxes(activity, shippingLayout);
        packingToggle = new ToggleCheckBoxes(activity, packingLayout);
        // The focus listeners act as each toggle's ToggleCallback and run when its enable or
        // disable box is clicked, before the toggle changes state.
        setupToggle(shippingToggle, new MyInvoiceFieldFocusListener(MyInvoiceSettingActivity.this));
        setupToggle(packingToggle, new MyInvoiceSecondFieldFocusListener(MyInvoiceSettingActivity.this));

        // Save handler: finishes at once when nothing changed; otherwise it checks the expiry
        // pair, then the cost fields, and sends the update only when both checks pass.
        AppUtils.ActionCallback callback = () -> {
            final boolean[] shouldStop = {false};
            if (!isSettingChanged()) {
                finish();
            } else {
                PagingStateCopy pagingState = expireDateState;
                int expirationDate = pagingState.page;
                int expireDateTime = pagingState.pageSize;
                boolean invalidExpireDate = !com.bumptech.glide.g_2.isNonZero(expirationDate);
                boolean invalidExpireTime = !com.bumptech.glide.g_2.isNonZero(expireDateTime);
                // Blocks the save only when both page and pageSize fail the g_2.isNonZero check;
                // one passing value is enough to continue.
                if (invalidExpireDate && invalidExpireTime) {
                    AppUtils.showToast(AppUtils.getString(R.string.invoiceSettingExpireTimeToastError), pagingState.activity);
                    shouldStop[0] = true;
                }
                if (!shouldStop[0]) {
                    boolean valid = true;
                    // Stops at the first field whose checkbox is checked and whose b0_2.g result
                    // is 0, and shows that field's label; for example, with both boxes checked and
                    // both fields failing, only the packing error appears. A field whose checkbox
                    // is unchecked is never tested.
                    for (int i = 0; i < validationItems.size(); i++) {
                        boolean fieldChecked = validationItems.get(i).checkBox.isChecked();
                        EditText editText = validationItems.get(i).editText;
                        if (fieldChecked && b0_2.g(editText) == 0) {
                            AppUtils.showToast(validationItems.get(i).label, activity.activity);
                            valid = false;
                            break;
                        }
                    }
                    if (!valid) {
                        return;
                    }
                    // Loading is switched on only after validation passes, so a rejected save
                    // never enters the loading state.
                    AppUtils.setLoading(getRootView(), true);
                    int unitId = unitPicker.getUnitId();
                    boolean sendingEnabled = shippingEnableBox.isChecked();
                    // The two checkbox states are sent as 1 when checked and 0 otherwise.
                    int sendingChecked = sendingEnabled ? 1 : 0;
                    boolean packingEnabled = packingEnableBox.isChecked();
                    int packingChecked = packingEnabled ? 1 : 0;
                    long packingCostValue = EditTextHolder.getLongValue(packingCostInput);
                    long sendingCostValue = EditTextHolder.getLongValue(sendingCostInput);
                    PagingStateCopy currentPagingState = expireDateState;
                    // pageSize is sent as days and page as month, the same pairing
                    // isSettingChanged uses for expireTime and expirationDays.
                    int days = currentPagingState.pageSize;
                    int month = currentPagingState.page;
                    String notes = b_2.c(notesInput);
                    String terms = b_2.c(termsInput);
                    ShortTimeoutApiProvider.getApi().updateInvoiceSetting(unitId, sendingChecked, sendingCostValue, packingChecked, packingCostValue, notes, terms, days, month)
                            .enqueue(new InvoiceSettingLoadCallback(activity));
                }
            }
        };
        AppUtils.setupActionButton(getString(R.string.saveChanges), this, null, R.drawable.ripple_primary_r10, callback);
    }

    /**
     * Wires one toggle's disable and enable checkboxes to listeners that call the callback first
     * and then set the toggle's state.
     */
    public final void setupToggle(ToggleCheckBoxes toggleCheckBoxes, AppUtils.ToggleCallback callback) {
        toggleCheckBoxes.disableCheckBox.setOnClickListener(new SelectionOffClickListener(callback, toggleCheckBoxes));
        toggleCheckBoxes.enableCheckBox.setOnClickListener(new SelectionOnClickListener(callback, toggleCheckBoxes));
    }

    /**
     * Returns a new PackagingOptions with each field copied and notes and terms passed through
     * AppUtils.trimToNull; a null input yields a default-constructed object, so the result is
     * never null.
     */
    public final PackagingOptions copySetting(PackagingOptions setting) {

        PackagingOptions copy = new PackagingOptions();
        if (setting != null) {
            String trimmedNotes = AppUtils.trimToNull(setting.getNotes());
            String trimmedTerms = AppUtils.trimToNull(setting.getTerms());
            copy.setPackaging(setting.isPackaging());
            copy.setPackagingCost(setting.getPackagingCost());
            copy.setShipping(setting.isShipping());
            copy.setShippingCost(setting.getShippingCost());
            copy.setExpireTime(setting.getExpireTime());
            copy.setExpirationDays(setting.getExpirationDays());
            copy.setUnitId(setting.getUnitId());
            copy.setNotes(trimmedNotes);
            copy.setTerms(trimmedTerms);
        }
        return copy;
    }

    /**
     * When both boxes are checked the enabled box wins; when neither is checked, the field's
     * focusability is left as it was.
     */
    public final void updateFocusable(EditText editText, CheckedTextView enableBox, CheckedTextView disableBox) {
        if (enableBox.isChecked()) {
            editText.setFocusableInTouchMode(true);
        } else if (disableBox.isChecked()) {
            editText.setFocusableInTouchMode(false);
        }
    }

    public final boolean isSettingChanged() {
        // Both sides pass through copySetting, so notes and terms get the same normalisation
        // before comparison; for example, changing only pageSize in the expiry sheet changes
        // expireTime and is reported as a change.
        PackagingOptions original = copySetting(originalSetting);
        // The cost text is read without its decimal formatting and then parsed with
        // parseLongOrZero.
        long sendingCost = AppUtils.parseLongOrZero(sendingCostInput.getTextWithoutDecimalFormats());
        long packingCost = AppUtils.parseLongOrZero(packingCostInput.getTextWithoutDecimalFormats());
        String notes = AppUtils.trimToNull(notesInput.getText().toString().trim());
        String terms = AppUtils.trimToNull(termsInput.getText().toString().trim());
        PackagingOptions current = new PackagingOptions();
        current.setPackaging(packingToggle.enableCheckBox.isChecked());
        current.setPackagingCost(packingCost);
        current.setShipping(shippingToggle.enableCheckBox.isChecked());
        current.setShippingCost(sendingCost);
        current.setExpireTime(expireDateState.pageSize);
        current.setExpirationDays(expireDateState.page);
        current.setUnitId(unitPicker.getUnitId());
        current.setNotes(notes);
        current.setTerms(terms);
        current = copySetting(current);
        // Compares the serialised JSON forms of the two objects instead of calling equals, so a
        // difference in any serialised field counts as a change.
        return AppUtils.notEqualAsJson(original, current);
    }

    /**
     * Resolves through the activity field, so it depends on onCreate having set that field first.
     */
    public final View getRootView() {
        return AppUtils.getRootView(activity);
    }
}
