/*
 * After an invoice is submitted, shows its link and rows to view, download, share and copy it.
 * Each row and the close icon get a dedicated listener class holding this dialog, which reads
 * factor and ownerActivity from it. A SendSmsSection inside the dialog's window receives the
 * invoice id and a FactorShareCallback before any sharing can start.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.Invoice;
import app.ui2.AppUtils;
import app.ui2.SendSmsSection;

public final class SubmitFactorDialog extends BaseDialog {

  public LinearLayout showFactorLayout, downloadPdfLayout, shareFactorLayout, copyLinkLayout;

  public ImageView closeButton;

  public TextView linkText;

  /**
   * Must be non-null before onCreate: its id and URL are read there, and the listeners read its
   * links later.
   */
  public Invoice factor;

  public SendSmsSection shareHelper;

  public final AppUtils.ActionListener callback;

  public SubmitFactorDialog(FragmentActivity activity, Invoice factor, AppUtils.ActionListener callback) {
    super(activity);
    this.callback = callback;
    this.factor = factor;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.submit_factor_dialog);
    showFactorLayout = (LinearLayout) findViewById(R.id.li_show_factor);
    downloadPdfLayout = (LinearLayout) findViewById(R.id.li_download_pdf);
    shareFactorLayout = (LinearLayout) findViewById(R.id.li_share_factor);
    copyLinkLayout = (LinearLayout) findViewById(R.id.li_copy_link);
    closeButton = (ImageView) findViewById(R.id.img_close);
    linkText = (TextView) findViewById(R.id.txt_link);
    // Built over the window's decor view so it binds the sharing views that sit inside this
    // dialog's layout.
    shareHelper =
        new SendSmsSection(
            ownerActivity,
            getWindow()
                .getDecorView());
    // The section's refresh icon is hidden here.
    shareHelper.refreshIcon.setVisibility(View.GONE);
    // The invoice id and listener are set before the rows get their click handlers, so sharing
    // never starts without them.
    shareHelper.invoiceId = factor.getInvoiceId();
    shareHelper.listener = new FactorShareCallback(this);
    closeButton.setOnClickListener(new FactorCloseClickListener(this));
    copyLinkLayout.setOnClickListener(new FactorCopyLinkClickListener(this));
    shareFactorLayout.setOnClickListener(new FactorShareClickListener(this));
    showFactorLayout.setOnClickListener(new FactorShowClickListener(this));
    downloadPdfLayout.setOnClickListener(new FactorPdfClickListener(this));
    // STEP Bind link
    linkText.setText(factor.getUrl());
  }
}
