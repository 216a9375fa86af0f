/*
 * Edits the offline card-to-card payment settings: card number in four blocks, owner name, account
 * number, sheba number and bank. onCreate wires the card block watchers and queues the
 * payment-setting request to CardToCardLoadCallback. The submit button validates the form,
 * compares it with savedSetting as JSON, then saves or asks whether to enable the option first.
 * saveSetting sends the fields to the server and, on success, stores account flags and returns the
 * active state to the caller.
 */
package com.evredex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.bumptech.glide.h_2;

import api.model.UserParcel;

import app.callbacks.CardToCardCloseListener;
import app.callbacks.CardToCardListener;
import app.callbacks.CardToCardLoadCallback;
import app.callbacks.CardToCardSubmitDialog;
import app.invoice.sheets.BankSelectSheet;
import app.model2.PaymentInfo;
import app.model2.UserAccount;
import app.ui2.BankSelectionListener;
import app.ui2.BankViewHolder;
import app.ui2.AppUtils;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;

import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Response;

public class CardToCardActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public CardToCardActivity activity;
    public EditText ownerNameEdit, accountNumberEdit, shebaEdit, cardNumberOneEdit, cardNumberTwoEdit,
            cardNumberThreeEdit, cardNumberFourEdit;
    public TextView ownerCreditCardText, bankNameText, cardNumberOneLabel, cardNumberFourLabel, cardNumberTwoLabel,
            cardNumberThreeLabel;
    public LinearLayout bankLayout;
    /**
     * Wanted enable state, sent as 1 or 0 by saveSetting and returned as the isActive result
     * extra.
     */
    public boolean isActive;
    /**
     * Read by onBackPressed to choose between closing at once and asking first.
     */
    public boolean dataLoaded;
    /**
     * Snapshot compared with the current form to detect changes; the submit action reads its bank
     * id, so it must be set before that button is used.
     */
    public PaymentInfo savedSetting;
    public CardToCardSubmitDialog offlineSwitch;
    /**
     * Holds the chosen bankId, which the form, validation and the bank sheet all read.
     */
    public BankViewHolder bankPicker;

    public final static int REQUEST_CODE = 0;

    /**
     * Hides both loaders because this screen uses the page loader for the first fetch and the
     * popup loader for saving.
     */
    public static void toggleLoading(CardToCardActivity activity) {

        AppUtils.setPopupLoading(activity.findViewById(android.R.id.content).getRootView(), false);
        AppUtils.setPageLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_to_card);
        ownerCreditCardText = findViewById(R.id.txt_owner_credit_card);
        accountNumberEdit = findViewById(R.id.edt_cardOwnerAccountNumber);
        shebaEdit = findViewById(R.id.edt_cardOwnerSheba);
        ownerNameEdit = findViewById(R.id.edt_cardOwnerName);
        cardNumberOneLabel = findViewById(R.id.txt_one);
        cardNumberTwoLabel = findViewById(R.id.txt_tow);
        cardNumberThreeLabel = findViewById(R.id.txt_three);
        cardNumberFourLabel = findViewById(R.id.txt_four);
        cardNumberOneEdit = findViewById(R.id.edt_one);
        cardNumberTwoEdit = findViewById(R.id.edt_two);
        cardNumberThreeEdit = findViewById(R.id.edt_three);
        cardNumberFourEdit = findViewById(R.id.edt_four);
        bankLayout = findViewById(R.id.li_bank);
        bankNameText = findViewById(R.id.txt_credit_card_bank_name);
        bankLayout.setOnClickListener(this);
        activity = this;
        bankPicker = new BankViewHolder(findViewById(android.R.id.content).getRootView(), activity);
        // Chains the blocks one to two to three to four to the owner name for forward focus and
        // backward focus; the first block has no previous field.
        bindCardField(cardNumberOneEdit, null, cardNumberTwoEdit, cardNumberOneLabel, true);
        bindCardField(cardNumberTwoEdit, cardNumberOneEdit, cardNumberThreeEdit, cardNumberTwoLabel, true);
        bindCardField(cardNumberThreeEdit, cardNumberTwoEdit, cardNumberFourEdit, cardNumberThreeLabel, true);
        bindCardField(cardNumberFourEdit, cardNumberThreeEdit, ownerNameEdit, cardNumberFourLabel, true);
        // The name watcher has no neighbours and only mirrors the typed name onto the card
        // preview.
        bindCardField(ownerNameEdit, null, null, ownerCreditCardText, false);
        offlineSwitch = new CardToCardSubmitDialog(this, activity, AppUtils.getRootView(activity));

        Call<ApiResponse<UserParcel>> onlineRequest = ShortTimeoutApiProvider.getApi().getPaymentSetting();
        AppUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), true);
        onlineRequest.enqueue(new CardToCardLoadCallback(this));


        AppUtils.setupToolbar(this, null, getString(R.string.CardToCardPaymentTitle), 0, true);

        AppUtils.setupBottomButton(getString(R.string.submitChanges), this, null, R.drawable.ripple_primary_r10,new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                // Validation shows its own toast on failure, so the action just stops.
                if (!validate()) return;

                PaymentInfo currentSetting = buildSetting();

                    // An unchanged form closes the screen without a request.
                    if (!AppUtils.notEqualAsJson(savedSetting, currentSetting)) {
                        finish();
                        return;
                    }

                    // This local shadows the field; a saved bank id counts as an already set up
                    // method, which is saved with no prompt.
                    boolean isActive = savedSetting.getBankId() != null;

                    if (isActive) {
                        saveSetting();
                        return;
                    }

                    // With no saved bank, the field decides: saves when already enabled, otherwise
                    // asks whether to enable offline payment first.
                    if (CardToCardActivity.this.isActive) {
                        saveSetting();
                    } else {
                        new ConfirmDialog(activity, new ConfirmDialogData(0,
                                AppUtils.getResString(R.string.enableOfflinePaymentDialogDesc),
                                AppUtils.getResString(R.string.enable),
                                AppUtils.getResString(R.string.disable),
                                null, true),
                                new CardToCardListener(CardToCardActivity.this)
                        ).show();
                    }
            }
        });
    }

    @Override
    public final void onBackPressed() {

        // Unchanged form: default back. Changed form with dataLoaded false: close with no
        // prompt. Otherwise: confirm before leaving.
        PaymentInfo currentSetting = buildSetting();

        // buildSetting reads the live views, so any unsaved edit, including a bank change or
        // checkbox toggle, counts as a change.
        if (AppUtils.notEqualAsJson(savedSetting, currentSetting)) {
            if (!dataLoaded) {
                finish();
            } else {
                new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new CardToCardCloseListener(this)).show();
            }
        } else {
            super.onBackPressed();
        }

    }

    // Copies characters [start, end) of the card number into a four-character block; on failure an empty string is returned.
    public final String sliceText(PaymentInfo setting, int start, int end) {
        char[] part = new char[4];
        try {
            setting.getCreditCardNumber().getChars(start, end, part, 0);
        } catch (Exception ignored) {
            return "";
        }
        return String.valueOf(part);
    }

    /**
     * Built from the current views in the order the PaymentInfo constructor takes them; the enable
     * flag comes from the submit dialog's checkbox.
     */
    public final PaymentInfo buildSetting() {
        return new PaymentInfo(m_2.d(accountNumberEdit), m_2.d(ownerNameEdit), m_2.d(shebaEdit), bankPicker.bankId, offlineSwitch.enableCheckBox.isChecked(),
                m_2.d(cardNumberOneEdit), m_2.d(cardNumberTwoEdit), m_2.d(cardNumberThreeEdit), m_2.d(cardNumberFourEdit));
    }

    /**
     * Checks run in order and stop at the first failure: card blocks and owner name not empty,
     * sheba empty or exactly 24 characters, a bank chosen, then at least 16 card digits in total.
     */
    public final boolean validate() {
        ArrayList<EditText> edits = new ArrayList<EditText>();
        edits.add(cardNumberOneEdit);
        edits.add(cardNumberTwoEdit);
        edits.add(cardNumberThreeEdit);
        edits.add(cardNumberFourEdit);
        edits.add(ownerNameEdit);


        // The account number and sheba fields are not in this list, so both can be left blank.
        if (!AppUtils.validateNotEmpty(edits))
            return false;

        boolean isShebaValid = true;
        String sheba = b_2.c(shebaEdit);
        if (!sheba.isEmpty() && sheba.length() != 24) {
            isShebaValid = false;
            AppUtils.showToast(AppUtils.getResString(R.string.shebaNumberNotValidToastError), activity);
        }

        if (!isShebaValid) return false;

        boolean isBankSelected = true;
        if (bankPicker.bankId == null) {
            isBankSelected = false;
            AppUtils.showToast(getString(R.string.chooseBankToastError), activity);
        }

        if (!isBankSelected) return false;


        int sum = 0;
        sum += cardNumberOneEdit.length();
        sum += cardNumberTwoEdit.length();
        sum += cardNumberThreeEdit.length();
        sum += cardNumberFourEdit.length();

        // For example, blocks of 4, 4, 4 and 3 characters sum to 15 and are rejected.
        if (sum < 16) {
            AppUtils.showToast(getString(R.string.cardNumberNotCompletedToastError), activity);
            return false;
        }

        return true;
    }

    public final void saveSetting() {
        // Joins the four blocks without separators into one card number string.
        String cardNumber = cardNumberOneEdit.getText().toString() + cardNumberTwoEdit.getText().toString() +
                cardNumberThreeEdit.getText().toString() + cardNumberFourEdit.getText().toString();
        AppUtils.setPopupLoading(findViewById(android.R.id.content).getRootView(), true);
        // The popup loader shown above is hidden in the error handlers; on success the activity
        // finishes instead.
        ShortTimeoutApiProvider.getApi().updateOfflinePaymentSetting(bankPicker.bankId, isActive ? 1 : 0, cardNumber, b_2.c(ownerNameEdit), b_2.c(accountNumberEdit), b_2.c(shebaEdit))
                .enqueue(new BaseCallback<ApiResponse<UserParcel>>() {
                    @Override
                    public final void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
                        super.showServerError(call, response);
                        AppUtils.setPopupLoading(findViewById(android.R.id.content).getRootView(), false);
                    }

                    @Override
                    public final void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
                        // Assumes the body and its result are present on a success response.
                        UserParcel result = response.body().getResult();

                        AppUtils.showToast(MyApplication.appContext.getString(R.string.updateData), activity);
                        Intent intent = new Intent();
                        UserAccount userAccount = result.getUser();
                        SharedPreferences toolTipSp = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
                        SharedPreferences userDataSp = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
                        SharedPreferences settingSp = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
                        SharedPreferences timeOutSp = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
                        SharedPreferences.Editor toolTipEditor = toolTipSp.edit();
                        SharedPreferences.Editor userDataSpEditor = userDataSp.edit();

                        // Only the USER_DATA editor is written, and apply stores the flags
                        // asynchronously.
                        userDataSpEditor.putBoolean("HAS_INVOICE_SETTING", userAccount.getHasInvoiceSetting());
                        userDataSpEditor.putBoolean("HAS_SHOP_SETTING", userAccount.getHasShopSetting());
                        userDataSpEditor.putBoolean("HAS_PAYMENT_METHOD", userAccount.getHasPaymentMethod());
                        userDataSpEditor.apply();
                        // The caller gets RESULT_OK with the enable state that was sent.
                        intent.putExtra("isActive", isActive);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final void onErrorMessage(String message) {
                        AppUtils.setPopupLoading(findViewById(android.R.id.content).getRootView(), false);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.li_bank) {
            BankViewHolder picker = bankPicker;
            // The sheet is shown from the picker's own host activity, and its choice comes back
            // through a listener bound to that picker.
            androidx.fragment.app.FragmentActivity hostActivity = picker.activity;
            Integer bankId = picker.bankId;
            BankSelectionListener listener = new BankSelectionListener(picker);
            BankSelectSheet sheet = new BankSelectSheet();
            // A chosen bank is pre-selected in the sheet; with none, the bundle carries 0.
            if (bankId != null) {
                sheet.selectedId = bankId;
            }
            sheet.listener = listener;
            Bundle bundle = new Bundle();
            bundle.putInt("bankId", bankId != null ? bankId.intValue() : 0);
            bundle.putString("title", MyApplication.appContext.getString(R.string.chooseBanktitle));
            sheet.setArguments(bundle);
            sheet.show(hostActivity.getSupportFragmentManager(), sheet.getTag());
        }
    }


    /**
     * Each call adds a new watcher, so calling it twice on one field would update its label twice.
     */
    public final void bindCardField(EditText currentField, EditText prevField, EditText nextField, TextView textView, boolean isCardNumber) {
        currentField.addTextChangedListener(new CardFieldWatcher(isCardNumber, prevField, textView, nextField));
    }

}
