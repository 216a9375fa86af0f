/*
 * Edits an existing stuff invoice on top of BaseEditInvoiceActivity, adding packaging and shipping
 * costs, a postage code and the receiver address. loadInvoice fills these fields from the server
 * result, shows the address through AddressInfoHolder and switches between the "complete
 * recipient" prompt and the receiver panel. Tapping the prompt launches the receiver-data screen,
 * and onIntentReady stores the address it returns on the shared invoice field. On back or submit,
 * shouldConfirmExit decides whether to ask the user first or to hand the current address back to
 * the caller through returnResult.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

import retrofit2.Call;
import app.callbacks.EditStuffInvoiceListener;
import app.ui2.AddressInfoHolder;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.ui2.IntentFactory;
import app.model2.Invoice;
import app.model2.InvoiceAddress;
import app.model2.InvoiceItem;
import app.model2.ProductVariant;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import api.model.CheckoutResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditStuffInvoiceActivity extends BaseEditInvoiceActivity {

    /**
     * Created in initializeComponents over the root view, so it exists only after that call. It
     * renders the invoice address whenever loadInvoice or onIntentReady supplies one.
     */
    public AddressInfoHolder addressPresenter;

    public FrameLayout receiverDataContainer;

    public FrameLayout verifiedInvoiceTooltipFrame;
    public LinearLayout postageCodeLayout;
    public EditText postageCodeEdit;
    public EditTextWithDecimalPoint packingCostEdit;
    public EditTextWithDecimalPoint shippingCostEdit;

    // views for fill receipt
    public LinearLayout completeRecipientLayout;
    public LinearLayout upViewsLayout;

    /**
     * Extends the base copy with the two cost fields this screen edits.
     */
    @Override
    public final Invoice copyInvoice(Invoice invoice) {
        Invoice newInvoice = super.copyInvoice(invoice);
        newInvoice.setPackagingCost(invoice.getPackagingCost());
        newInvoice.setShippingCost(invoice.getShippingCost());
        return newInvoice;
    }

    /**
     * The address may be null when none was filled in. setResult must run before finish so the
     * caller receives RESULT_OK with both extras.
     */
    public final void returnResult(InvoiceAddress invoiceAddress) {
        Intent intent = new Intent();
        intent.putExtra("invoiceAddress", invoiceAddress);
        intent.putExtra("requestCode", 25);
        setResult(RESULT_OK, intent);
        context.finish();
    }

    @Override
    public final void onBackPressed() {
        // With no loaded invoice or in read-only mode the screen just closes. With pending
        // changes, handleExit asks for confirmation. Otherwise the current address is returned to
        // the caller.
        if (invoice == null)
            context.finish();
        else if (isReadOnly())
            context.finish();
        else if (shouldConfirmExit())
            handleExit();
        else if (invoice != null)
            returnResult(invoice.getInvoiceAddress());
        else
            context.finish();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_edit_stuff_invoice;
    }

    @Override
    public final void bindViews() {
        // The base views are bound first, because this class only adds the stuff-specific fields
        // and rows.
        super.bindViews();
        receiverDataContainer = findViewById(R.id.frm_receiverDataContainer);
        postageCodeLayout = findViewById(R.id.li_postage_code);

        postageCodeEdit = findViewById(R.id.edt_postage_code);

        shippingCostEdit = findViewById(R.id.edt_shipping_cost);
        postageCodeEdit = findViewById(R.id.edt_postage_code);
        packingCostEdit = findViewById(R.id.edt_packing_cost);
        completeRecipientLayout = findViewById(R.id.li_completeRecipient);
        upViewsLayout = findViewById(R.id.ll_upViews);
        FrameLayout submitFrame = findViewById(R.id.frm_submit);
        verifiedInvoiceTooltipFrame = findViewById(R.id.frm_verifiedInvoiceTooltip);
        // Clicks on the prompt row reach onClick below, which opens the receiver-data screen.
        completeRecipientLayout.setOnClickListener(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void initializeComponents() {
        super.initializeComponents();
        // EditStuffInvoiceListener wraps this activity so the address holder can call back into
        // it.
        addressPresenter = new AddressInfoHolder(getRootView(), new EditStuffInvoiceListener(this));

    }

    @Override
    public final void loadInvoice(CheckoutResult invoiceGetResponse) {
        super.loadInvoice(invoiceGetResponse);
        // Every later step dereferences invoice and its views, so it stops when the base load left
        // no invoice or the context is no longer valid.
        if (!AppUtils.isContextValid(context) || invoice == null) return;

        // The postage code row appears only for invoice status id 2 combined with tracking status
        // id 3. The null check guards the getId call.
        if (invoice.getTrackingStatus() != null
            && invoice.getInvoiceStatusId() == 2
            && invoice.getTrackingStatus().getId() == 3) {
            postageCodeLayout.setVisibility(View.VISIBLE);
            postageCodeEdit.setText(invoice.getPostageCode());
        }

        AppUtils.setNumberText(invoice.getShippingCost(), shippingCostEdit);
        AppUtils.setNumberText(invoice.getPackagingCost(), packingCostEdit);

        addressPresenter.showAddress(invoice.getInvoiceAddress());
        // Runs after showAddress so the prompt or panel matches whether an address exists.
        updateViewVisibility();

        // In read-only mode the receiver panel is forced visible even when updateViewVisibility
        // just hid it for a missing address.
        if (isReadOnly()) {
            upViewsLayout.setVisibility(View.GONE);
            verifiedInvoiceTooltipFrame.setVisibility(View.VISIBLE);
            receiverDataContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final boolean shouldConfirmExit() {
        // Before the invoice has loaded there is nothing to lose, so no confirmation is needed.
        if (!invoiceLoaded) return false;

        boolean blankChange = hasChanges();

        boolean itemChange = false;
        // Items count only in editable mode. Both lists go through copyInvoiceItems, so the JSON
        // comparison sees only quantity and the copied model fields.
        if (!isReadOnly()) {
            itemChange = AppUtils.notEqualAsJson(copyInvoiceItems(invoice.getInvoiceItems()), copyInvoiceItems(adapter.buildItems()));
        }

        return itemChange || blankChange;
    }

    @Override
    public final void handleExit() {
        // Without a loaded invoice the screen closes immediately. Confirming the dialog returns
        // the current address, and cancel or dismiss keep the screen open.
        if (!invoiceLoaded) {
            finish();
            return;
        }

        DialogHelper.showConfirmDialog(context, R.string.defaultExitDialogDescription, new AppUtils.ActionListener() {
            @Override
            public void onConfirm() {
                returnResult(invoice.getInvoiceAddress());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * Collects the form into one edit request. archived is sent as 1 for archived invoices and as
     * null otherwise.
     */
    @Override
    public final Call<ApiResponse<CheckoutResult>> createSubmitCall() {
        String note = getNoteText();

        String phoneNumber = AppUtils.normalizeNumber(customerInfo.getTrimmedPhone());
        String customerCode = customerInfo.lastClientName;
        long shippingCost = parseNumberOrZero(shippingCostEdit);
        long packingCost = parseNumberOrZero(packingCostEdit);
        long totalAmount = parseNumberOrZero(offerInput);
        int paymentType = paymentHelper.socialId;
        Integer expireHour = getHourOrNull();
        Integer expireDay = getDayOrNull();
        String postageCode = b_2.c(postageCodeEdit);
        Integer archived = null;
        if (invoice.getIsArchived())
            archived = 1;
        Integer customerLevel = customerInfo.clientId;
        HashMap<String, String> invoiceItems = new HashMap<>();
        // In read-only mode the items map stays empty. Otherwise each row i becomes the flattened
        // form keys invoice_items[i][product_model_id], [quantity] and [sort_number].
        if (!isReadOnly()) {
            for (int i = 0; i < adapter.items.size(); i++) {
                InvoiceItem invoiceItem = adapter.items.get(i);
                invoiceItems.put("invoice_items[" + i + "][product_model_id]", String.valueOf(invoiceItem.getModel().getId()));
                // The quantity comes from the row's count field through Double.parseDouble, so
                // text "3" is sent as "3.0". Text that is not a number throws
                // NumberFormatException.
                invoiceItems.put("invoice_items[" + i + "][quantity]", String.valueOf(Double.parseDouble(adapter.holderAt(i).productEditor.countEdit.getTextWithoutDecimalFormats())));
                // Sort numbers are 1-based: the row at position 0 is sent as 1.
                invoiceItems.put("invoice_items[" + i + "][sort_number]", String.valueOf(i + 1));
            }
        }

        return ShortTimeoutApiProvider.getApi().editStuffInvoice(
                getInvoiceId(),
                note,
                phoneNumber,
                customerCode,
                shippingCost,
                packingCost,
                totalAmount,
                0,
                invoiceTitle,
                paymentType,
                postageCode,
                shopLogoHelper.getReceiptNames(),
                expireHour,
                expireDay,
                customerLevel,
                archived,
            invoiceItems
        );
    }

    @Override
    public final Invoice buildInvoice() {
        // Adds the two costs, read from the cost fields with their decimal formatting removed.
        Invoice newInvoice = super.buildInvoice();
        long packagingCost = AppUtils.parseLongOrZero(packingCostEdit.getTextWithoutDecimalFormats());
        long shippingCost = AppUtils.parseLongOrZero(shippingCostEdit.getTextWithoutDecimalFormats());
        newInvoice.setPackagingCost(packagingCost);
        newInvoice.setShippingCost(shippingCost);
        return newInvoice;
    }

    @Override
    public final void proceedWithSubmit() {
        // When nothing changed, no request is sent. The address is returned and the screen closes.
        if (shouldConfirmExit())
            showSubmitDialog();
        else
            returnResult(invoice.getInvoiceAddress());
    }

    /**
     * Reduces each item to its quantity plus the model's stock, limited, id, deleted and updated
     * values, so change detection ignores every other field. An empty list gives an empty list,
     * and each item needs a non-null model.
     */
    public final List<InvoiceItem> copyInvoiceItems(List<InvoiceItem> items) {
        ArrayList<InvoiceItem> copiedItems = new ArrayList<>();
        for (InvoiceItem invoiceItem : items) {
            InvoiceItem copiedItem = new InvoiceItem();
            ProductVariant productVariant = new ProductVariant();
            productVariant.setStock(invoiceItem.getModel().getStock());
            productVariant.setLimited(invoiceItem.getModel().isLimited());
            productVariant.setId(invoiceItem.getModel().getId());
            productVariant.setDeleted(invoiceItem.getModel().isDeleted());
            productVariant.setUpdated(invoiceItem.getModel().isUpdated());
            copiedItem.setQuantity(invoiceItem.getQuantity());
            copiedItem.setModel(productVariant);
            copiedItems.add(copiedItem);
        }
        return copiedItems;
    }

    @Override
    public final boolean isDiscountValid() {
        // Valid when the item total plus shipping plus packing is at least the offer. For example,
        // a total of 100000 with shipping 20000 and packing 5000 accepts any offer up to 125000.
        long packingCost = parseNumber(packingCostEdit);
        long shippingCost = parseNumber(shippingCostEdit);
        return adapter.computeTotal() + shippingCost + packingCost >= parseNumber(offerInput);
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.li_completeRecipient) {
            // The current invoice travels with the intent so the receiver screen can prefill its
            // address.
            Intent intent = IntentFactory.createReceiverDataIntent(context, invoice);
            productAdapterHelper.launch(intent);
        }
    }

    @Override
    public final void onIntentReady(Intent intent) {
        // Expects the returned intent to carry an "invoice" extra. Only its address is taken, and
        // it replaces the address on the invoice being edited.
        Invoice invoice1 = (Invoice) intent.getParcelableExtra("invoice");
        addressPresenter.showAddress(invoice1.getInvoiceAddress());
        invoice.setInvoiceAddress(invoice1.getInvoiceAddress());
        updateViewVisibility();
    }

    /**
     * Exactly one of the prompt row and the receiver panel is visible, depending on whether the
     * invoice has an address.
     */
    public final void updateViewVisibility() {
        if (invoice.getInvoiceAddress() != null) {
            completeRecipientLayout.setVisibility(View.GONE);
            receiverDataContainer.setVisibility(View.VISIBLE);
        } else {
            completeRecipientLayout.setVisibility(View.VISIBLE);
            receiverDataContainer.setVisibility(View.GONE);
        }
    }
}
