/*
 * Edits an existing invoice. onCreate builds the form, then fills it through loadInvoice from a
 * checkout result passed in the intent or fetched by invoice id, copying the customer, expiry,
 * payment channel, notes, discount, receipts and items into the views. The submit action runs its
 * checks in order: upload finished, customer phone and name, expiry picked, items, then discount.
 * Only then does proceedWithSubmit open a confirm dialog, and the request it sends depends on
 * isReadOnly. State is shared through public fields, and invoice must be set by loadInvoice before
 * isReadOnly, getDayOrNull/getHourOrNull or onClick run. createSubmitCall, isDiscountValid,
 * getLayoutResId and shouldConfirmExit return fixed values in this class, and the submit and exit
 * paths consult them.
 */
package com.evredex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.evredex.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.ClearFocusTask;
import app.adapters.ItemInputAdapter;
import app.adapters.ImageUploadAdapter;
import app.adapters.StockUpdateTask;

import base.BaseActivity;

import app.callbacks.BaseEditInvoiceDateListener;
import app.callbacks.BaseEditInvoiceIntentListener;
import app.callbacks.BaseEditInvoiceResponseCallback;
import app.callbacks.ClientSelectListener;
import app.callbacks.EditInvoiceCallback;
import app.callbacks.EditInvoiceViewCallback;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;

import app.dialog.CustomDialog;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.model2.Attachment;
import app.model2.DateParts;
import app.model2.Invoice;
import app.model2.InvoiceItem;
import app.model2.CustomDialogData;
import app.model2.ProductVariant;
import app.model2.SocialMedia;
import app.model2.UserAccount;

import retrofit2.Call;

import app.network.InvoiceLoader;

import api.model.CheckoutResult;

import app.ui2.AppUtils;
import app.ui2.ClientNameField;
import app.ui2.DateFilter;
import app.ui2.DialogHelper;
import app.ui2.ExpireDateView;
import app.ui2.ImageResizer;
import app.ui2.IntentFactory;
import app.ui2.ImageUriHandler;
import app.ui2.PermissionHelper;
import app.ui2.ImageUploadResultHandler;
import app.ui2.ItemSelectionListener;
import app.ui2.ReceiptListController;
import app.ui2.ReceiptUploadListener;
import app.ui2.UploadPanel;
import app.ui2.SocialConnectItem;
import app.ui2.UriTools;


import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseEditInvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the flag argument to setupToolbar and to createAddProductIntent.
     */
    public static final int NO_FLAG = 0;
    public ItemInputAdapter adapter;

    public RecyclerView productsList;

    public LinearLayout addProductButton;

    public LinearLayout otherPricesContainer;

    public LinearLayout selectedItemsContainer;

    public LinearLayout expireTimeContainer;

    /**
     * Issuance date string of the loaded invoice; buildInvoice turns it back into DateParts.
     */
    public String invoiceTitle;

    public TextView dayView;

    public TextView monthView;

    public TextView yearView;

    public LinearLayout issuanceDateContainer;

    /**
     * Issuance date picker; loadInvoice seeds its timeInMillis from the invoice's issuance
     * timestamp.
     */
    public DateFilter timeHelper;

    public EditText noteInput;

    public EditTextWithDecimalPoint offerInput;

    /**
     * Set once loadInvoice runs with a valid context; before that hasChanges reports false and
     * handleExit closes without asking.
     */
    public boolean invoiceLoaded;

    public FrameLayout customerFrame;

    /**
     * When true, getDayOrNull and getHourOrNull return picker values even for archived invoices
     * that are not expired.
     */
    public boolean submitting;

    /**
     * Invoice as received; isReadOnly and onClick dereference it, so loadInvoice must have run
     * first.
     */
    public Invoice invoice;

    /**
     * Backing list handed to the adapter in onCreate; loadInvoice refills it in place instead of
     * replacing it.
     */
    public ArrayList<InvoiceItem> items = new ArrayList<>();

    public ReceiptListController shopLogoHelper;

    /**
     * Set when the loaded result reports a stock error; it makes proceedWithSubmit always show the
     * submit dialog.
     */
    public boolean fromSubmit;

    public ExpireDateView dateSelector;

    public ClientNameField customerInfo;

    public SocialConnectItem paymentHelper;

    public LinearLayout expireTimeParent;

    public TextView titleView;

    public AVLoadingIndicatorView progressIndicator;

    public BaseEditInvoiceIntentListener productAdapterHelper;

    /**
     * Points at this activity; assigned in onCreate after bindViews and before any helper is
     * built.
     */
    public BaseEditInvoiceActivity context;

    /**
     * Shows the update toast and puts the decoded invoice and a requestCode of 10 into the result
     * intent. It then marks the result RESULT_OK and finishes through activity.context, so that
     * field must already be set.
     */
    public static void returnInvoiceResult(BaseEditInvoiceActivity activity, CheckoutResult invoiceResponseDecoder) {
        Intent intent = new Intent();
        String message = AppUtils.getString(R.string.updateData);
        AppUtils.showToast(message, activity.context);
        Invoice targetInvoice = invoiceResponseDecoder.getInvoice();
        intent.putExtra("invoice", targetInvoice);
        intent.putExtra("requestCode", 10);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.context.finish();
    }

    /**
     * The controller's selectedDays holds the expiration day count. loadInvoice stores the "day"
     * part there.
     */
    public final Integer getDay() {
        return dateSelector.pickerController.selectedDays;
    }

    /**
     * Returns the picker day if the invoice is expired or not archived. For an archived, unexpired
     * invoice it returns the day only while submitting, so with submitting false that case gives
     * null.
     */
    public final Integer getDayOrNull() {
        if (invoice.getIsExpired() || !invoice.getIsArchived()) {
            return getDay();
        }
        if (submitting) {
            return getDay();
        }
        return null;
    }

    /**
     * Same case split as getDayOrNull, applied to the hour value.
     */
    public final Integer getHourOrNull() {
        if (invoice.getIsExpired() || !invoice.getIsArchived()) {
            return getHour();
        }
        if (submitting) {
            return getHour();
        }
        return null;
    }

    /**
     * The controller's selectedHours holds the expiration hour range. loadInvoice stores the
     * "hour" part there.
     */
    public final Integer getHour() {
        return dateSelector.pickerController.selectedHours;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bindViews looks up its ids; getLayoutResId chooses
        // it.
        setContentView(getLayoutResId());
        bindViews();
        context = this;
        AppUtils.setupToolbar(this, null,
                AppUtils.getString(R.string.editInvoice), NO_FLAG, true);
        // The adapter wraps items directly, so later changes to items reach the list through
        // notifyDataSetChanged.
        adapter = new ItemInputAdapter(items, context);
        androidx.appcompat.widget.b0_2.j(1, productsList);
        productsList.setAdapter(adapter);
        // Runs after context is assigned, because every helper built there receives it.
        initializeComponents();
        // A result handed over in the intent is shown at once with no network call; otherwise the
        // invoice id decides between closing and loading.
        CheckoutResult existingInvoice = (CheckoutResult) getIntent().getParcelableExtra("showInvoiceResponse");
        if (existingInvoice != null) {
            loadInvoice(existingInvoice);
        } else if (getInvoiceId() == 0) {
            finish();
        } else {
            // The root view stays in loading state until loadInvoice turns it off.
            AppUtils.setLoadingState(getRootView(), true);
            InvoiceLoader.loadInvoice(getInvoiceId(), new EditInvoiceCallback(this));
        }
        AppUtils.setupActionButton(AppUtils.getString(R.string.submitChanges),
                this, null, R.drawable.ripple_typical_green_r10, new AppUtils.ActionCallback() {
                    @Override
                    public final void onAction() {
                        // A receipt upload still running blocks submitting; the flag lives on the
                        // UploadPanel built in initializeComponents.
                        if (!shopLogoHelper.permissions.uploadCompleted) {
                            AppUtils.showToast(AppUtils.getString(R.string.fileNotUploadedToastError), context);
                        } else {
                            // Only the phone field goes through the empty-field check; the name is
                            // checked separately against lastClientName.
                            ArrayList<EditText> editTexts = new ArrayList<>();
                            editTexts.add(customerInfo.phoneInput);
                            boolean fieldsFilled = AppUtils.validateEditTexts(editTexts);
                            boolean isValid = false;
                            // isValid becomes true only when the phone is filled, passes the phone
                            // check and a customer name exists; a missing name shows its own toast
                            // here.
                            if (fieldsFilled && AppUtils.validatePhoneNumber(customerInfo.phoneInput,
                                    AppUtils.getString(R.string.customerPhoneInvalid), context)) {
                                if (!AppUtils.hasText(customerInfo.lastClientName)) {
                                    AppUtils.showToast(AppUtils.getString(R.string.customerNameErrorToast), context);
                                } else {
                                    isValid = true;
                                }
                            }
                            if (isValid) {
                                // The remaining checks stop at the first failure, in order: expiry
                                // chosen, validateInvoice, isDiscountValid, then
                                // proceedWithSubmit.
                                if (dateSelector.pickerController.isEmpty()) {
                                    AppUtils.showToast(AppUtils.getString(R.string.chooseExpireAtTimeForInvoiceError), context);
                                } else if (validateInvoice()) {
                                    if (!isDiscountValid()) {
                                        AppUtils.showToast(AppUtils.getString(R.string.discountPriceBiggerThanFinalPriceErrorToast), context);
                                    } else {
                                        proceedWithSubmit();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public final String getNoteText() {
        return android.support.v4.media.b_2.c(noteInput);
    }

    /**
     * Only the issuance-date row and the add-product button get this activity as click listener;
     * onClick switches on their ids.
     */
    public void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.prg_buttons);
        selectedItemsContainer = (LinearLayout) findViewById(R.id.li_selected_invoice_items);
        expireTimeContainer = (LinearLayout) findViewById(R.id.li_expire_time_container);
        otherPricesContainer = (LinearLayout) findViewById(R.id.li_other_invoice_prices);
        customerFrame = (FrameLayout) findViewById(R.id.frm_customer);
        addProductButton = (LinearLayout) findViewById(R.id.li_add_product);
        offerInput = (EditTextWithDecimalPoint) findViewById(R.id.edt_offer);
        expireTimeParent = (LinearLayout) findViewById(R.id.li_expire_time_parent);
        noteInput = (EditText) findViewById(R.id.edt_invoice_note);
        issuanceDateContainer = (LinearLayout) findViewById(R.id.li_chooseIssuanceDate);
        productsList = (RecyclerView) findViewById(R.id.rec_products);
        dayView = (TextView) findViewById(R.id.txt_day);
        monthView = (TextView) findViewById(R.id.txt_month);
        yearView = (TextView) findViewById(R.id.txt_year);
        issuanceDateContainer.setOnClickListener(this);
        addProductButton.setOnClickListener(this);
    }

    /**
     * Reads the expiration time range as "hour" and the expiration days as "day", mapping null to
     * 0. Example: days null and time range 3 give {hour=3, day=0}.
     */
    public final HashMap<String, Integer> getDateParts(Invoice invoice) {
        HashMap<String, Integer> parts = new HashMap<>();
        Integer invoiceHour = invoice.getExpirationTimeRange();
        Integer invoiceDay = invoice.getExpirationDays();
        invoiceHour = invoiceHour == null ? 0 :
                invoiceHour;
        invoiceDay = invoiceDay == null ? 0 :
                invoiceDay;
        parts.put("hour", invoiceHour);
        parts.put("day", invoiceDay);
        return parts;
    }

    /**
     * Builds the helpers, then wires the receipt controller by hand: URI handler, upload result
     * handler, an adapter over its receipts list, and an UploadPanel stored in its permissions
     * field.
     */
    public void initializeComponents() {
        timeHelper = new DateFilter(context);
        timeHelper.listener = new BaseEditInvoiceDateListener(this);
        dateSelector = new ExpireDateView(getRootView(), context, new ClientSelectListener(this));
        dateSelector.cardView.setCardBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.colorPrimaryUltraLight));
        customerInfo = new ClientNameField(context);
        customerInfo.bindTextWatchers();
        paymentHelper = new SocialConnectItem(this);
        productAdapterHelper = new BaseEditInvoiceIntentListener(this, context);
        shopLogoHelper = new ReceiptListController(context, getRootView(), new EditInvoiceViewCallback(this));
        // Set before the UploadPanel below, which copies invoiceId into its multipart owner id.
        shopLogoHelper.invoiceId = getInvoiceId();
        ReceiptListController receiptController = shopLogoHelper;
        receiptController.addListener = new ImageUriHandler(receiptController.activity);
        receiptController.launcher = new ImageUploadResultHandler(receiptController, receiptController.activity);
        receiptController.adapter = new ImageUploadAdapter(receiptController.activity, receiptController.receipts,
                new ItemSelectionListener(receiptController));
        androidx.appcompat.widget.b0_2.j(0, receiptController.receiptList);
        receiptController.receiptList.setAdapter(receiptController.adapter);
        UploadPanel uploader = new UploadPanel(receiptController.activity, receiptController.rootView,
                new ReceiptUploadListener(receiptController));
        // The invoice id goes out as a form-encoded text part, so id 42 becomes the body "42".
        uploader.uploadOwnerId = RequestBody.create(MultipartBody.FORM, String.valueOf(receiptController.invoiceId));
        uploader.uploadType = 10;
        // Starts as true, so the submit check in onCreate passes while no upload has changed it.
        uploader.uploadCompleted = true;
        receiptController.permissions = uploader;
    }

    /**
     * Strips decimal formatting and parses the rest. Empty text gives 0, while text that is not a
     * plain integer makes Long.parseLong throw NumberFormatException.
     */
    public final long parseNumber(EditTextWithDecimalPoint customersMoneyEditText) {
        long customersMoney = 0;
        if (AppUtils.hasText(customersMoneyEditText.getTextWithoutDecimalFormats())) {
            customersMoney = Long.parseLong(customersMoneyEditText.getTextWithoutDecimalFormats());
        }
        return customersMoney;
    }

    /**
     * Both sides pass through copyInvoice, so only the fields it copies, normalized the same way,
     * take part in the JSON comparison; invoice items are not among them.
     */
    public final boolean hasChanges() {
        if (!invoiceLoaded) {
            return false;
        }
        Invoice originalInvoice = copyInvoice(invoice);
        Invoice editNoticeInvoice = copyInvoice(buildInvoice());
        return AppUtils.notEqualAsJson(originalInvoice, editNoticeInvoice);
    }

    public boolean shouldConfirmExit() {
        return true;
    }

    /**
     * Tests emptiness on the raw trimmed text but parses the text with decimal formats removed;
     * whitespace-only input gives 0.
     */
    public final long parseNumberOrZero(EditTextWithDecimalPoint offerInput) {
        if (offerInput.getText().toString().trim().isEmpty()) {
            return 0;
        } else {
            return Long.parseLong(offerInput.getTextWithoutDecimalFormats());
        }
    }

    /**
     * Keeps only expiry, customer, payment channel id, receipts, notes, discount and issuance
     * date. A null or 0 discount becomes 0, and a missing customer stays null.
     */
    public Invoice copyInvoice(Invoice invoice) {
        Invoice invoiceCopy = new Invoice();
        Long discount = invoice.getDiscount();
        long discountValue = discount != null && discount.longValue() != 0 ? discount.longValue() : 0;
        UserAccount customer = invoice.getCustomer() != null ? new UserAccount(app.utils.AppUtils.trimToNull(invoice.getCustomer().getPhone()), app.utils.AppUtils.trimToNull(invoice.getCustomer().getName())) : null;
        // Rebuilt from the issuance date string, the same source buildInvoice uses, so both sides
        // of hasChanges serialize alike.
        DateParts issuance = new DateParts(invoice.getIssuanceDate().getDate());
        invoiceCopy.setExpirationDays(invoice.getExpirationDays());
        invoiceCopy.setExpirationTimeRange(invoice.getExpirationTimeRange());
        invoiceCopy.setCustomer(customer);
        invoiceCopy.setSocialMediaId(invoice.getSocialMediaId());
        invoiceCopy.setReceipts(invoice.getReceipts());
        invoiceCopy.setNotes(app.utils.AppUtils.trimToNull(invoice.getNotes()));
        invoiceCopy.setDiscount(discountValue);
        invoiceCopy.setIssuanceDate(issuance);
        return invoiceCopy;
    }

    /**
     * Reads the form into a new Invoice with the same fields copyInvoice keeps. Discount comes
     * from parseLongOrZero, expiry from the picker controller and issuance from invoiceTitle, and
     * notes are trimmed.
     */
    public Invoice buildInvoice() {
        long discount = app.utils.AppUtils.parseLongOrZero(offerInput.getTextWithoutDecimalFormats());
        DateParts issuance = new DateParts(invoiceTitle);
        UserAccount newCustomer = new UserAccount(android.support.v4.media.b_2.c(customerInfo.phoneInput), customerInfo.lastClientName);
        Invoice newInvoice = new Invoice();
        newInvoice.setExpirationDays(getDay());
        newInvoice.setExpirationTimeRange(getHour());
        newInvoice.setCustomer(newCustomer);
        newInvoice.setSocialMediaId(paymentHelper.socialId);
        newInvoice.setReceipts(shopLogoHelper.receipts);
        newInvoice.setNotes(noteInput.getText().toString().trim());
        newInvoice.setDiscount(discount);
        newInvoice.setIssuanceDate(issuance);
        return newInvoice;
    }

    /**
     * An empty list fails even for read-only invoices, and read-only invoices then pass without
     * per-item checks. For others, the first failing quantity, then the first stock shortage, then
     * the first deleted or edited model ends the check with a toast.
     */
    public boolean validateInvoice() {
        if (items.size() == 0) {
            String message = AppUtils.getString(R.string.addProductToast);
            AppUtils.showToast(message, context);
            return false;
        }
        if (isReadOnly()) {
            return true;
        }
        // First item whose quantity input does not pass its validator
        int invalidItemIndex = -1;
        // Each row's validator is given the current quantity text before isValid is asked, so the
        // result reflects what is typed now.
        for (int i = 0; i < adapter.items.size(); i++) {
            ItemInputAdapter.InvoiceViewHolder holder = adapter.holderAt(i);
            String quantityText = holder.productEditor.countEdit.getTextWithoutDecimalFormats();
            holder.productEditor.validator.setValue(quantityText);
            if (!holder.productEditor.validator.isValid()) {
                invalidItemIndex = i;
                break;
            }
        }
        if (!validateItemIndex(invalidItemIndex, R.string.editInvoiceQuantityError)) {
            return false;
        }
        // First stock-checked item whose quantity is above the available stock
        int insufficientQuantityIndex = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            ItemInputAdapter.InvoiceViewHolder holder = adapter.holderAt(i);
            // A row counts as short when its model is limited and computeLineTotal for the item is
            // below the typed quantity; rows with no holder are skipped.
            if (holder != null
                    && !(adapter.computeLineTotal(adapter.items.get(i))
                    >= Double.parseDouble(adapter.holderAt(i).productEditor.countEdit.getTextWithoutDecimalFormats()))
                    && adapter.items.get(i).getModel().isLimited()) {
                insufficientQuantityIndex = i;
                break;
            }
        }
        if (!validateItemIndex(insufficientQuantityIndex, R.string.editInvoiceStockError)) {
            return false;
        }
        if (!isReadOnly()) {
            for (int i = 0; i < items.size(); i++) {
                ProductVariant productHolder = items.get(i).getModel();
                if (productHolder.isDeleted() || productHolder.isUpdated()) {
                    // Position in the message is 1-based, so the first item reports 1.
                    String errorMessage = String.format(AppUtils.getString(R.string.productModelIsDeletedOrEdited), (i + 1));
                    AppUtils.showToast(errorMessage, context);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * -1 means no failing item. Otherwise the 0-based index goes into the message as a 1-based
     * position, so index 2 shows 3; read-only invoices always pass.
     */
    public final boolean validateItemIndex(int i, int resId) {
        if (isReadOnly()) {
            return true;
        }
        if (i != -1) {
            String quantityErrorMessage = String.format(AppUtils.getString(resId), i + 1);
            AppUtils.showToast(quantityErrorMessage, context);
            return false;
        }
        return true;
    }

    /**
     * fromSubmit forces the confirm dialog; otherwise shouldConfirmExit decides between the dialog
     * and closing without sending anything.
     */
    public void proceedWithSubmit() {
        if (fromSubmit) {
            showSubmitDialog();
        } else if (shouldConfirmExit()) {
            showSubmitDialog();
        } else {
            context.finish();
        }
    }

    /**
     * Skips everything when the context is no longer valid. invoiceLoaded is set before the null
     * check, so an empty result still counts as loaded while the activity finishes.
     */
    public void loadInvoice(CheckoutResult checkoutInvoiceResult) {
        if (AppUtils.isContextValid(context)) {
            invoiceLoaded = true;
            Invoice targetInvoice = checkoutInvoiceResult.getInvoice();
            if (targetInvoice == null) {
                context.finish();
            } else {
                UserAccount customer = targetInvoice.getCustomer();
                // Stored before the isReadOnly calls below, which read it.
                invoice = targetInvoice;
                adapter.settings = targetInvoice;
                invoiceTitle = targetInvoice.getIssuanceDate().getDate();
                dateSelector.fromNow = targetInvoice.getIsExpired();
                int invoiceDay = getDateParts(targetInvoice).get("day");
                int invoiceHour = getDateParts(targetInvoice).get("hour");
                // The timestamp arrives in seconds and is kept in milliseconds, so 60 becomes
                // 60000.
                long issuanceTimeStamp = targetInvoice.getIssuanceTimeStamp() * 1000L;
                timeHelper.timeInMillis = issuanceTimeStamp;
                dateSelector.updateExpireInDate(invoiceDay, invoiceHour);
                dateSelector.updateExpireAt(issuanceTimeStamp, invoiceDay, invoiceHour);
                // Written here so getDay and getHour return the loaded values until the user picks
                // new ones.
                dateSelector.pickerController.selectedDays = invoiceDay;
                dateSelector.pickerController.selectedHours = invoiceHour;
                if (customer != null) {
                    customerInfo.setClient(customer);
                }
                int targetPaymentId = targetInvoice.getSocialMediaId();
                SocialConnectItem socialItem = paymentHelper;
                // Binds the first social media entry whose id matches; with no match the payment
                // helper stays as built.
                for (SocialMedia socialMedia : (ArrayList<SocialMedia>) (ArrayList) AppUtils.getSocialMediaList()) {
                    if (targetPaymentId == socialMedia.getMediaId()) {
                        socialItem.bind(socialMedia);
                        break;
                    }
                }
                boolean isArchived = targetInvoice.getIsArchived();
                boolean isExpired = targetInvoice.getIsExpired();
                // Archived hides the expiry section, and expired but not archived shows it;
                // otherwise its visibility is left as the layout has it.
                if (isArchived) {
                    expireTimeParent.setVisibility(View.GONE);
                } else if (isExpired) {
                    expireTimeParent.setVisibility(View.VISIBLE);
                }
                dayView.setText(targetInvoice.getIssuanceDate().getDay());
                monthView.setText(targetInvoice.getIssuanceDate().getMonth());
                yearView.setText(targetInvoice.getIssuanceDate().getYear());
                String notes = targetInvoice.getNotes();
                if (AppUtils.hasText(notes)) {
                    noteInput.setText(notes);
                }
                AppUtils.setNumberText(targetInvoice.getDiscount(), offerInput);
                // Read-only invoices hide the customer, expiry, item and issuance sections, and
                // the price section just below.
                if (isReadOnly()) {
                    customerFrame.setVisibility(View.GONE);
                    expireTimeContainer.setVisibility(View.GONE);
                    selectedItemsContainer.setVisibility(View.GONE);
                    issuanceDateContainer.setVisibility(View.GONE);
                }
                if (isReadOnly()) {
                    otherPricesContainer.setVisibility(View.GONE);
                } else {
                    // Editable invoices opened with isFromSubmitInvoice also hide the other-prices
                    // section.
                    boolean isFromSubmitInvoice = getIntent().getBooleanExtra("isFromSubmitInvoice", false);
                    if (isFromSubmitInvoice) {
                        otherPricesContainer.setVisibility(View.GONE);
                    } else {
                        otherPricesContainer.setVisibility(View.VISIBLE);
                    }
                }
                shopLogoHelper.setReceipts(invoice.getReceipts(), true);
                // Clears the loading state set in onCreate before the items are filled.
                AppUtils.setLoadingState(AppUtils.getRootView(context), false);
                List<InvoiceItem> freshItems = targetInvoice.getInvoiceItems();
                // items is the adapter's list from onCreate, so it is emptied and refilled, each
                // entry going through InvoiceItem.copy.
                items.clear();

                for (InvoiceItem item : freshItems) {
                    item = InvoiceItem.copy(item);
                    items.add(item);
                }

                adapter.notifyDataSetChanged();
                // Called after the rows are refreshed, so the stock task it posts works on the new
                // items.
                showInvoiceWarnings(checkoutInvoiceResult);
            }
        }
    }

    /**
     * Does nothing unless the result reports a stock error. Then it sets fromSubmit, shows the
     * server's dialog as dismissable, and posts a StockUpdateTask carrying the out-of-stock ids,
     * invoice and message.
     */
    public final void showInvoiceWarnings(CheckoutResult checkoutInvoiceResult) {
        if (checkoutInvoiceResult.isStockError()) {
            fromSubmit = true;
            CustomDialogData popupResponse = checkoutInvoiceResult.getErrorDialog();
            popupResponse.isDismissable = true;
            new CustomDialog(context, popupResponse, null).show();
            ArrayList<String> outOfStockIds = checkoutInvoiceResult.getOutOfStockIds();
            ItemInputAdapter itemAdapter = adapter;
            Invoice stockInvoice = checkoutInvoiceResult.getInvoice();
            String outOfStockMessage = checkoutInvoiceResult.getOutOfStockMessage();
            // Posting runs the update after the current UI work on the list's thread has finished.
            itemAdapter.recyclerView.post(new StockUpdateTask(itemAdapter, outOfStockIds, stockInvoice, outOfStockMessage));
        }
    }

    /**
     * Before any invoice is loaded the screen closes at once; afterwards only confirming the
     * dialog closes it.
     */
    public void handleExit() {
        if (!invoiceLoaded) {
            finish();
            return;
        }
        DialogHelper.showConfirmDialog(context, R.string.defaultExitDialogDescription, new AppUtils.ActionListener() {
            @Override
            public final void onCancel() {
            }

            @Override
            public final void onDismiss() {
            }

            @Override
            public final void onConfirm() {
                BaseEditInvoiceActivity.this.finish();
            }
        });
    }

    /**
     * Request used by showSubmitDialog for invoices that are not read-only; this class returns
     * null.
     */
    public Call<ApiResponse<CheckoutResult>> createSubmitCall() {
        return null;
    }

    /**
     * Confirming turns on loading and sends one of two calls, both answered by
     * BaseEditInvoiceResponseCallback. Read-only invoices send only the notes and receipt names;
     * others send createSubmitCall. Cancel and dismiss do nothing.
     */
    public final void showSubmitDialog() {
        BaseEditInvoiceActivity activity = context;
        ConfirmDialog.DialogCallback callback = new ConfirmDialog.DialogCallback() {
            @Override
            public final void onConfirm() {
                BaseEditInvoiceActivity editActivity = BaseEditInvoiceActivity.this;
                AppUtils.setLoading(editActivity.getRootView(), true);
                InvoiceLoader.execute(editActivity.isReadOnly() ? ShortTimeoutApiProvider.getApi().
                        updateInvoiceDescriptionAndReceipts(editActivity.getInvoiceId(), editActivity.getNoteText(),
                                editActivity.shopLogoHelper.getReceiptNames()) :
                        editActivity.createSubmitCall(), new BaseEditInvoiceResponseCallback(editActivity));
            }

            @Override
            public final void onCancel() {

            }

            @Override
            public final void onDismiss() {

            }
        };
        new ConfirmDialog(activity,
                new ConfirmDialogData(R.drawable.ic_edit_dialog,
                        MyApplication.appContext.getString(R.string.applyChangesDefaultText),
                        MyApplication.appContext.getString(R.string.submit),
                        MyApplication.appContext.getString(R.string.cancellationTitle), null, true), callback).show();
    }

    /**
     * Returns 0 when the intent has no invoiceId; onCreate treats 0 as nothing to load.
     */
    public final int getInvoiceId() {
        return getIntent().getIntExtra("invoiceId", 0);
    }

    public void onIntentReady(Intent intent) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before the request code is looked at.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Result of the image crop screen
        if (requestCode == 69) {
            Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // The cropped image is resized first, and the checks below run on the resized URI.
            new ImageResizer("shop_logo", resultUri, new ImageResizer.ImageLoadListener() {
                @Override
                public final void onUriSelected(Uri compressedUri) {
                    Attachment attachment = UriTools.createAttachment(compressedUri);
                    ReceiptListController receiptController = BaseEditInvoiceActivity.this.shopLogoHelper;
                    int maxMediaCount = receiptController.addListener.getSettings().getMaxMediaCount();
                    // Rejects when one more image would pass the limit: with a limit of 5 and 5
                    // receipts, 5 < 6 shows the toast.
                    if (maxMediaCount < receiptController.receipts.size() + 1) {
                        AppUtils.showToast(String.format(AppUtils.getString(R.string.invalidMediaCountError),
                                Integer.valueOf(maxMediaCount)), receiptController.activity);
                    } else {
                        FragmentActivity receiptActivity = receiptController.activity;
                        boolean isAccepted;
                        // An attachment flagged compressed is refused, and its mimeType is shown
                        // as the toast text.
                        if (!attachment.compressed) {
                            isAccepted = true;
                        } else {
                            AppUtils.showToast(attachment.mimeType, receiptActivity);
                            isAccepted = false;
                        }
                        if (isAccepted) {
                            // Visibility is set from the receipt count before this upload starts:
                            // an empty list shows the empty state and hides the list container.
                            if (receiptController.receipts.isEmpty()) {
                                AppUtils.setVisibleOrGone(receiptController.emptyState, true);
                                AppUtils.setVisibleOrInvisible(receiptController.receiptListContainer, false);
                            } else {
                                AppUtils.setVisibleOrGone(receiptController.emptyState, false);
                                AppUtils.setVisibleOrInvisible(receiptController.receiptListContainer, true);
                            }
                            receiptController.permissions.startUpload(compressedUri, R.string.receipt);
                        }
                    }
                }

                @Override
                public final void onFailure() {

                }

                @Override
                public final void onStart() {
                }
            });
        }
    }

    /**
     * The submit action shows the discount toast whenever this returns false, as it does in this
     * class.
     */
    public boolean isDiscountValid() {
        return false;
    }

    /**
     * Passed to setContentView in onCreate; the layout must contain every id bindViews looks up.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Status id 1 marks the invoice read-only; invoice must already be loaded.
     */
    public final boolean isReadOnly() {
        return invoice.getInvoiceStatusId() == 1;
    }

    /**
     * Confirms through handleExit when shouldConfirmExit is true, else closes directly.
     */
    @Override
    public void onBackPressed() {
        if (shouldConfirmExit()) {
            handleExit();
        } else {
            context.finish();
        }
    }

    public final View getRootView() {
        return AppUtils.getRootView(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_add_product:
                AppUtils.hideKeyboard(context);
                // Focus is cleared on a later UI pass through the posted task, after the keyboard
                // is hidden.
                adapter.recyclerView.post(new ClearFocusTask(adapter));
                // A service invoice takes only one item here: with one already present, the limit
                // dialog shows instead of the product picker.
                if (invoice.getIsService() && items.size() > 0) {
                    CustomDialogData popup = app.utils.AppUtils.createLimitDialogInfo();
                    CustomDialog savePromoDialog = new CustomDialog(context, popup, null);
                    savePromoDialog.show();
                } else {
                    Intent launchIntent = IntentFactory.createAddProductIntent(context,
                            NO_FLAG, invoice.getIsService(), false, true);
                    productAdapterHelper.launch(launchIntent);
                }
                return;
            case R.id.li_chooseIssuanceDate:
                // The picker writes the chosen date into the three date views.
                timeHelper.showPicker(dayView, monthView, yearView, true);

        }
    }

    /**
     * Each result builds a fresh PermissionHelper; when it reports a grant, the receipt URI
     * handler reloads through refreshFromDatabase.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionHandler = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onGranted() {
                shopLogoHelper.addListener.refreshFromDatabase();
            }

            @Override
            public final void onDenied() {
            }
        });
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Cancels a running receipt upload and clears the ImageResizer cache when the screen is
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        shopLogoHelper.permissions.cancelUpload();
        ImageResizer.clearCache();
    }
}
