/*
 * Shows a fixed dialog about the invoice limit, with its text and action label picked by
 * AppUtils.isNotReserved(). The negative button opens the plans screen through IntentFactory. The
 * positive button and the close icon only dismiss. The dialog cannot be cancelled by back press or
 * an outside touch, so these three buttons are the only ways out.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.UserAccount;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.ui2.IntentFactory;

public final class AddInvoiceLimitationDialog extends BaseDialog implements View.OnClickListener {

  public TextView descriptionText, negativeButton, positiveButton;

  public ImageView closeButton;

  public AddInvoiceLimitationDialog(FragmentActivity activity) {
    super(activity);
  }

  /**
   * Dispatches on the clicked view's id. Only the negative button does more than dismiss: it opens
   * the plans screen first. Ids other than the three buttons are ignored.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id != R.id.img_close) {
      if (id != R.id.txt_negativeButton) {
        if (id == R.id.txt_positiveButton) {
          dismiss();
        }
      } else {
        IntentFactory.openPlans(ownerActivity);
        dismiss();
      }
    } else {
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_invoice_limitation_dialog);
    // Users whose stored account has getGooglePlay set get dismiss() right away, but the view
    // binding below still runs.
    UserAccount user = new AppPreferences().getUser();
    if (user.getGooglePlay()) {
      dismiss();
    }
    descriptionText = (TextView) findViewById(R.id.txt_dialogDescription);
    closeButton = (ImageView) findViewById(R.id.img_close);
    negativeButton = (TextView) findViewById(R.id.txt_negativeButton);
    positiveButton = (TextView) findViewById(R.id.txt_positiveButton);
    negativeButton.setOnClickListener(this);
    positiveButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    // The description and the negative label switch together, so the action the button offers
    // matches the message.
    if (AppUtils.isNotReserved()) {
      descriptionText.setText(
          AppUtils.getString(R.string.addInvoicePremiumDialogWhenHasNotReservationDesc));
      negativeButton.setText(AppUtils.getString(R.string.enableTitle));
    } else {
      descriptionText.setText(
          AppUtils.getString(R.string.addInvoicePremiumDialogWhenHasReservationDesc));
      negativeButton.setText(AppUtils.getString(R.string.buyAccountTitle));
    }
    positiveButton.setText(AppUtils.getString(R.string.cancellationTitle));
    // With cancelling off, back press and outside touches are ignored.
    setCancelable(false);
  }
}
