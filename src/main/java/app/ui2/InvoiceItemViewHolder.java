/*
 * Binds one invoice row and turns its clicks into invoice actions. bindInvoice stores the invoice
 * and sets which controls show from its flags; later clicks and requests read that stored invoice,
 * so bindInvoice must run before the row is used. Confirm, archive and reject requests come back
 * through saveInvoice, which rebinds the row with the server's invoice and then reports it to the
 * InvoiceActionListener; failures go to that listener's onRequestFailed. Renewal first runs
 * checkStock, whose stock problems are reported through the same listener.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import api.model.CheckoutResult;
import app.listeners.ProductCallback;
import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;
import app.dialog.SubmitFactorDialog;
import app.invoice.sheets.InvoiceActionsSheet;
import app.model2.Invoice;
import app.model2.ColorStatus;
import app.model2.PaymentMethod;
import app.network.InvoiceLoader;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceItemViewHolder implements View.OnClickListener {
    public androidx.fragment.app.FragmentActivity activity;
    public TextView archiveText;
    public ImageView archiveIcon;
    public FrameLayout archiveFrame, downloadPdfFrame, shareFactorFrame, showFactorFrame, editInvoiceFrame;
    public TextView statusText;
    public CardView statusColorCard;
    public LinearLayout copyLinkLayout, buttonsLayout, paymentMethodLayout, renewalLayout;
    /**
     * Set once the submit dialog has shown, so later binds of this holder don't show it again.
     */
    public boolean factorShown;
    public TextView submitText;
    public TextView rejectText;
    public SendSmsSection sendSmsSection;
    /**
     * The row's InvoiceActionListener: it receives updated invoices, failures, stock errors and
     * submit and edit clicks.
     */
    public InvoiceActionListener expiryTracker;
    public TextView linkText;
    public View itemView;
    /**
     * The invoice from the last bindInvoice call, null until then; the archive, PDF, share, open
     * and renewal handlers all read it.
     */
    public Invoice invoice;
    public TextView paymentMethodText;
    /**
     * Gets the invoice's expiration hours and days on each bind; its RenewalCallback holds this
     * holder.
     */
    public DatePickerHelper datePicker;
    /**
     * When true, the first bind shows SubmitFactorDialog for the bound invoice.
     */
    public boolean showFactorOnBind;

    public InvoiceItemViewHolder(androidx.fragment.app.FragmentActivity activity, View view, InvoiceActionListener factorListener) {
        this.expiryTracker = factorListener;
        this.activity = activity;
        this.itemView = view;

        this.archiveFrame = (FrameLayout) this.itemView.findViewById(R.id.frm_archive);
        this.copyLinkLayout = (LinearLayout) this.itemView.findViewById(R.id.li_copy_link);
        this.linkText = (TextView) this.itemView.findViewById(R.id.txt_link);
        this.rejectText = (TextView) this.itemView.findViewById(R.id.txt_reject);
        this.statusText = (TextView) this.itemView.findViewById(R.id.txt_status_text);
        TextView renewalText = (TextView) this.itemView.findViewById(R.id.txt_renewal_text);
        this.statusColorCard = (CardView) this.itemView.findViewById(R.id.crd_status_color);
        this.paymentMethodLayout = (LinearLayout) this.itemView.findViewById(R.id.li_payment_method);
        this.buttonsLayout = (LinearLayout) this.itemView.findViewById(R.id.li_buttons);
        this.renewalLayout = (LinearLayout) this.itemView.findViewById(R.id.li_renewal);
        this.paymentMethodText = (TextView) this.itemView.findViewById(R.id.txt_payment_method);
        this.submitText = (TextView) this.itemView.findViewById(R.id.txt_submit);

        // Factors
        this.downloadPdfFrame = (FrameLayout) this.itemView.findViewById(R.id.frm_downloadPdf);
        this.shareFactorFrame = (FrameLayout) this.itemView.findViewById(R.id.frm_shareFactor);
        this.showFactorFrame = (FrameLayout) this.itemView.findViewById(R.id.frm_showFactor);
        this.editInvoiceFrame = (FrameLayout) this.itemView.findViewById(R.id.frm_editInvoice);
        this.archiveIcon = (ImageView) this.itemView.findViewById(R.id.img_archiveIcon);
        this.archiveText = (TextView) this.itemView.findViewById(R.id.txt_archiveText);

        // All nine clickable views share this holder's onClick, which tells them apart by view id.
        this.copyLinkLayout.setOnClickListener(this);
        this.submitText.setOnClickListener(this);
        this.rejectText.setOnClickListener(this);
        this.renewalLayout.setOnClickListener(this);
        this.shareFactorFrame.setOnClickListener(this);
        this.showFactorFrame.setOnClickListener(this);
        this.downloadPdfFrame.setOnClickListener(this);
        this.archiveFrame.setOnClickListener(this);
        this.editInvoiceFrame.setOnClickListener(this);
        this.datePicker = new DatePickerHelper(this.activity, new RenewalCallback(this));
        this.sendSmsSection = new SendSmsSection(this.activity, this.itemView);
    }

    /**
     * Confirms the invoice on the server while this row shows its loading state. On success the
     * row is rebound with the returned invoice, and MainActivity's accounting is refreshed when
     * MyApplication.mainActivity is set.
     */
    public final void confirmInvoice(int invoiceId) {
        AppUtils.toggleLoading(this.itemView, true);
        InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().confirmInvoice(invoiceId),
                new ProductCallback() {
                    @Override
                    public final void onSuccess(Object obj) {
                        CheckoutResult checkoutResult = (CheckoutResult) obj;
                        InvoiceItemViewHolder.saveInvoice(InvoiceItemViewHolder.this, checkoutResult.getInvoice());

                        MainActivity mainActivity = MyApplication.mainActivity;
                        if (mainActivity != null) {
                            mainActivity.refreshAccounting();
                        }

                    }

                    @Override
                    public final void onFailure(String message) {
                        // Both failure kinds report the same way and leave the row as it was
                        // bound.
                        InvoiceItemViewHolder.this.expiryTracker.onRequestFailed();
                    }

                    @Override
                    public final void onError(String desc) {
                        InvoiceItemViewHolder.this.expiryTracker.onRequestFailed();
                    }
                });
    }

    /**
     * Asks the server to check stock for the bound invoice, passing i as the second argument, and
     * blocks the whole screen with a loading state meanwhile. A clean result reaches
     * productCallback.onSuccess; stock problems go to the InvoiceActionListener instead.
     */
    public final void checkStock(int i, ProductCallback productCallback) {
        AppUtils.toggleLoading(AppUtils.getRootView(this.activity), true);
        ShortTimeoutApiProvider.getApi().checkStock(this.invoice.getInvoiceId(), i).enqueue(new BaseCallback<ApiResponse<CheckoutResult>>() {
            @Override
            public final void onErrorMessage(String message) {
                productCallback.onError(message);
                // Every outcome turns the loading off on the same root view it was turned on for.
                AppUtils.toggleLoading(InvoiceItemViewHolder.getActivityView(InvoiceItemViewHolder.this), false);
            }

            @Override
            public final void onSuccessResult(Response response) {
                AppUtils.toggleLoading(InvoiceItemViewHolder.getActivityView(InvoiceItemViewHolder.this), false);
                CheckoutResult checkoutResult = (CheckoutResult) ((ApiResponse) response.body()).getResult();
                boolean isStockError = checkoutResult.isStockError();
                // This is read before branching, so the result must carry an invoice even when it
                // reports a stock error.
                boolean hasPendingItems = checkoutResult.getInvoice().hasPendingItems();
                // A stock error wins over pending items: the first passes the result and the
                // second passes null. Only a result with neither problem reaches productCallback.
                if (isStockError) {
                    InvoiceItemViewHolder.this.expiryTracker.onStockError(checkoutResult);
                } else if (hasPendingItems) {
                    InvoiceItemViewHolder.this.expiryTracker.onStockError(null);
                } else {
                    productCallback.onSuccess(checkoutResult);
                }
            }

            @Override
            public final void showServerError(Call<ApiResponse<CheckoutResult>> call, Response<ApiResponse<CheckoutResult>> response) {
                super.showServerError(call, response);
                // The server's own error message goes to onFailure after the base class has
                // handled the error.
                productCallback.onFailure(response.body().getError().getMessage());
                AppUtils.toggleLoading(InvoiceItemViewHolder.getActivityView(InvoiceItemViewHolder.this), false);
            }
        });
    }

    /**
     * Each show/hide choice below sets both branches, so binding another invoice overwrites the
     * earlier state. The payment text and the status colours are the exceptions: they keep their
     * old values when their data is missing.
     */
    public final void bindInvoice(final Invoice invoice) {
        this.invoice = invoice;
        this.linkText.setText(invoice.getUrl());
        // The link, share and open controls exist only for invoices created by the app.
        if (invoice.getCreatedByApp()) {
            this.copyLinkLayout.setVisibility(View.VISIBLE);
            this.shareFactorFrame.setVisibility(View.VISIBLE);
            this.showFactorFrame.setVisibility(View.VISIBLE);
        } else {
            this.showFactorFrame.setVisibility(View.GONE);
            this.shareFactorFrame.setVisibility(View.GONE);
            this.copyLinkLayout.setVisibility(View.GONE);
        }
        // The payment row shows only for a valid payment method id; with a valid id but no
        // PaymentMethod object, the old text stays.
        this.paymentMethodLayout.setVisibility(
                AppUtils.isValidId(invoice.getPaymentMethodId()) ? View.VISIBLE : View.GONE);
        if (AppUtils.isValidId(invoice.getPaymentMethodId())) {
            PaymentMethod paymentMethod = invoice.getPaymentMethod();
            if (paymentMethod != null) {
                this.paymentMethodText.setText(paymentMethod.getTitle());
            }
        }
        // Submit and reject show only for status 2 when the invoice is neither expired nor
        // archived; an expired invoice with status 2 hides them.
        if (invoice.getInvoiceStatusId() != 2 || invoice.getIsExpired() || invoice.getIsArchived()) {
            this.buttonsLayout.setVisibility(View.GONE);
        } else {
            this.buttonsLayout.setVisibility(View.VISIBLE);
        }
        final ColorStatus invoiceStatusColorInfo = AppUtils.getStatusColor(invoice);
        if (invoiceStatusColorInfo != null) {
            // Color.parseColor throws IllegalArgumentException for a colour string it can't parse,
            // so the status colour must be in a form it accepts.
            this.statusText.setTextColor(Color.parseColor(invoiceStatusColorInfo.getColor()));
            this.statusText.setText(invoiceStatusColorInfo.getTitle());
            this.statusColorCard.setCardBackgroundColor(Color.parseColor(invoiceStatusColorInfo.getColor()));
        }
        // The SMS section keeps its own copy of the invoice id, set again on every bind.
        this.sendSmsSection.invoiceId = invoice.getInvoiceId();
        this.sendSmsSection.setSendButtonVisible(invoice.getLinkSent());
        if (invoice.getCreatedByApp()) {
            this.sendSmsSection.resendSmsParent.setVisibility(View.VISIBLE);
        } else {
            this.sendSmsSection.resendSmsParent.setVisibility(View.GONE);
        }
        // factorShown limits this to one dialog per holder, even though bindInvoice runs again
        // after each update.
        if (this.showFactorOnBind && !this.factorShown) {
            new SubmitFactorDialog(this.activity, this.invoice, new PromptCallback(this)).show();
            this.factorShown = true;
        }
        // An archived invoice offers restore, so the archive row shows the restore label and icon.
        if (invoice.getIsArchived()) {
            this.archiveText.setText(AppUtils.getString(R.string.restoreTitle));
            this.archiveIcon.setImageResource(R.drawable.ic_expire_time_blue_light);
        } else {
            this.archiveText.setText(AppUtils.getString(R.string.addToArchiveDelete));
            this.archiveIcon.setImageResource(R.drawable.ic_archive);
        }
        // Renewal shows only for an expired, unarchived invoice created by the app; for example,
        // an expired invoice made elsewhere hides it.
        this.renewalLayout.setVisibility((invoice.getIsArchived() || !invoice.getIsExpired() || !invoice.getCreatedByApp()) ? View.GONE : View.VISIBLE);
        this.datePicker.selectedHours = invoice.getExpirationTimeRange();
        this.datePicker.selectedDays = invoice.getExpirationDays();
        if (invoice.isUsable()) {
            this.editInvoiceFrame.setVisibility(View.VISIBLE);
        } else {
            this.editInvoiceFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation and sends the archive request only from onConfirm. The reply rebinds
     * the row through InvoiceRowUpdateCallback, and cancel or dismiss leave everything as it was.
     */
    public final void archiveInvoice() {

        ConfirmDialog.DialogCallback callback = new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                AppUtils.toggleLoading(itemView, true);
                InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().archiveInvoice(invoice.getInvoiceId()),
                        new InvoiceRowUpdateCallback(InvoiceItemViewHolder.this));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        };

        String title = AppUtils.getString(R.string.addToArchiveConfirmDesc);
        String cancel = AppUtils.getString(R.string.cancelTitle);
        String delete = AppUtils.getString(R.string.delete);
        String description = AppUtils.getString(R.string.archiveDialogTooltipDescription);

        new ConfirmDialog(activity,
                new ConfirmDialogData(0, title, delete, cancel, description, true),
                callback).show();
    }

    /**
     * The actions sheet's reject row: sends the reject request only from onConfirm, and rebinds
     * the holder with the rejected invoice as the archive request does.
     */
    public final void archiveInvoice2() {
        new ConfirmDialog(activity, AppUtils.getString(R.string.rejectInvoiceConfirmDesc), new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                AppUtils.toggleLoading(itemView, true);
                InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().rejectInvoice(invoice.getInvoiceId()),
                        new InvoiceRowUpdateCallback(InvoiceItemViewHolder.this));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        }).show();
    }

    @Override
    public final void onClick(View view) {
        // Each case returns; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.frm_archive:
                // An archived invoice gets a restore confirmation handled by ConfirmCallback;
                // otherwise the archive confirmation runs.
                if (invoice.getIsArchived()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity,
                            new ConfirmDialogData(0, AppUtils.getString(R.string.unArchiveDialogDesc),
                                    AppUtils.getString(R.string.restoreTitle), AppUtils.getString(R.string.cancellationTitle), null,
                                    true),
                            new ConfirmCallback(this));
                    confirmDialog.show();
                    return;
                }
                archiveInvoice();
                return;
            case R.id.frm_downloadPdf:
                AppUtils.openUrl(invoice.getPdfLink(), activity);
                return;
            case R.id.frm_editInvoice:
                expiryTracker.onEditClicked();
                return;
            case R.id.frm_shareFactor:
                AppUtils.shareText(activity, invoice.getUrl());
                return;
            case R.id.frm_showFactor:
                AppUtils.openUrl(invoice.getUrl(), activity);
                return;
            case R.id.li_copy_link:
                // Copies the trimmed link text, which bindInvoice set to the invoice URL.
                AppUtils.copyToClipboard(this.linkText.getText().toString().trim(), this.activity);
                return;
            case R.id.li_renewal:
                // Renewal runs a stock check first and hands a clean result to InvoiceCallback.
                checkStock(0, new InvoiceCallback(this));
                return;
            case R.id.txt_reject:
                // The reject text opens the actions sheet with a DialogCallback for this holder
                // rather than rejecting directly.
                DialogCallback dialogCallback = new DialogCallback(this);
                InvoiceActionsSheet dialog = new InvoiceActionsSheet();
                dialog.listener = dialogCallback;
                dialog.show(this.activity.getSupportFragmentManager(), dialog.getTag());
                return;
            case R.id.txt_submit:
                this.expiryTracker.onSubmitClicked();
                return;
            default:
                return;
        }
    }


    /**
     * Rebinds first, so the listener is told of the update only after the row shows it.
     */
    public static void saveInvoice(InvoiceItemViewHolder holder, Invoice invoice) {
        holder.bindInvoice(invoice);
        holder.expiryTracker.onInvoiceUpdated(invoice);
    }

    /**
     * Returns the activity's root view; checkStock uses it so its loading covers the whole screen.
     */
    public static View getActivityView(InvoiceItemViewHolder holder) {
        return AppUtils.getRootView(holder.activity);
    }

    /**
     * Implemented by the row's owner; onStockError receives null when the invoice has pending
     * items but no stock error.
     */
    public interface InvoiceActionListener {
        void onStockError(CheckoutResult obj);

        void onRequestFailed();

        void onInvoiceUpdated(Invoice obj);

        void onSubmitClicked();

        void onEditClicked();
    }
}
