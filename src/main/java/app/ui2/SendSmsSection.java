/*
 * Drives the send and resend buttons that deliver one invoice's link by SMS. The constructor binds
 * the views and click listeners and starts with the loader hidden. sendInvoiceLink asks for
 * confirmation and checks the stored SMS credit. It then either offers a credit charge dialog or
 * sends the request for invoiceId, and ResendSmsCallback uses the reply to hide the loader and
 * switch to the resend button. invoiceId and listener are plain fields that the caller sets.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;

public final class SendSmsSection {
    public Activity activity;
    public View view;
    public FrameLayout loader;
    public FrameLayout resendSmsParent;
    public ImageView refreshIcon;
    public FrameLayout resendSmsButton;
    public FrameLayout sendSmsButton;
    public TextView resendSmsText;
    public SendSmsListener listener;
    public int invoiceId;


    public SendSmsSection(Activity activity, final View view) {
        this.activity = activity;
        this.view = view;
        this.loader = this.view.findViewById(R.id.frm_loader);
        this.resendSmsParent = this.view.findViewById(R.id.frm_resend_sms_to_customer_parent);
        this.refreshIcon = this.view.findViewById(R.id.img_refresh);
        this.resendSmsButton = this.view.findViewById(R.id.frm_resend_sms_to_customer);
        this.sendSmsButton = this.view.findViewById(R.id.frm_send_sms_to_customer);
        this.resendSmsText = this.view.findViewById(R.id.txt_resend_sms);
        this.resendSmsButton.setOnClickListener(new PositiveClickListener(this));
        this.sendSmsButton.setOnClickListener(new NegativeClickListener(this));
        this.setLoaderVisible(false);
        // When the stored user's getGooglePlay is true, the whole resend area is hidden.
        if (new AppPreferences().getUser().getGooglePlay()) {
            this.resendSmsParent.setVisibility(View.GONE);
        }

        String resendToCustomer = AppUtils.getString(R.string.resendLinkWithsmsToCustomer);
        AppUtils.setText(this.resendSmsText, resendToCustomer);
    }

    /**
     * resend only travels to ResendSmsCallback, where it chooses the toast text; the request
     * itself is the same in both cases.
     */
    public final void sendInvoiceLink(final boolean resend) {
        ConfirmDialog confirmDialog = new ConfirmDialog((FragmentActivity) this.activity,
                new ConfirmDialogData(0, AppUtils.getString(R.string.sendSmsDialogConfirmDesc), AppUtils.getString(R.string.send), AppUtils.getString(R.string.cancelTitle),
                        null, true), new ConfirmDialog.DialogCallback() {
            @Override
            public final void onConfirm() {
                AppPreferences appPreferences = new AppPreferences();
                // The comparison is strict: with a minimum of 5, a credit of 4 opens the charge
                // dialog and a credit of 5 sends.
                double finalSmsCredit = appPreferences.getUser().getSmsCredit();
                if (finalSmsCredit < appPreferences.getSmsCreditLimit().getMinSmsCreditLimit()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog((FragmentActivity) SendSmsSection.this.activity,
                                    new ConfirmDialogData(R.drawable.ic_not_happy_face, AppUtils.getString(R.string.endSmsCreditDesc),
                                            AppUtils.getString(R.string.chargeCredit), AppUtils.getString(R.string.cancellationTitle), null, true),
                                    new SmsSettingsCallback(SendSmsSection.this));
                    confirmDialog.show();
                } else {
                    SendSmsSection.this.setLoaderVisible(true);
                    // The loader is shown before enqueueing, and ResendSmsCallback hides it on
                    // every outcome. invoiceId must already be set when the user confirms.
                    ShortTimeoutApiProvider.getApi().sendInvoiceLinkToCustomer(SendSmsSection.this.invoiceId)
                            .enqueue(new ResendSmsCallback(SendSmsSection.this, resend));
                }
            }

            @Override
            public final void onCancel() {
            }

            @Override
            public final void onDismiss() {
            }
        });
        confirmDialog.show();
    }


    public final void setLoaderVisible(boolean visible) {
        if (visible) {
            this.loader.setVisibility(View.VISIBLE);
        } else {
            this.loader.setVisibility(View.GONE);
        }
    }

    /**
     * The flag means the link has been sent: true shows only the resend button and false shows
     * only the send button.
     */
    public final void setSendButtonVisible(boolean visible) {
        if (visible) {
            this.sendSmsButton.setVisibility(View.GONE);
            this.resendSmsButton.setVisibility(View.VISIBLE);
        } else {
            this.sendSmsButton.setVisibility(View.VISIBLE);
            this.resendSmsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Has no members; ResendSmsCallback casts a non-null listener to FactorShareCallback, so other
     * implementations fail there.
     */
    public interface SendSmsListener {
    }
}
