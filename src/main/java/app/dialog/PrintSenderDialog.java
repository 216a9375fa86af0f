/*
 * Asks whether sender data should be printed on an invoice's receiver PDF. onCreate binds the
 * layout and gives each control its own listener class that holds this dialog. The close icon
 * dismisses. The print-shop row toggles the checkbox. The confirm button reads the checkbox and
 * opens the matching PDF link through the listener.
 */
package app.dialog;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

public class PrintSenderDialog extends BaseDialog {

  public LinearLayout printShopLayout;

  public CheckBox senderCheckBox;

  public ImageView closeButton;

  public TextView confirmButton;

  /**
   * Read by PrintSenderConfirmClickListener; if null, confirming only dismisses the dialog.
   */
  public final PrintSenderListener listener;

  public PrintSenderDialog(FragmentActivity activity, PrintSenderListener listener) {
    super(activity);
    this.listener = listener;
    this.ownerActivity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.print_sender_dialog);

    printShopLayout = (LinearLayout) findViewById(R.id.li_printShopDataAsSender);
    senderCheckBox = (CheckBox) findViewById(R.id.cb_printSenderData);
    closeButton = (ImageView) findViewById(R.id.img_close);
    confirmButton = (TextView) findViewById(R.id.txt_button);

    closeButton.setOnClickListener(new PrintSenderCloseClickListener(this));
    printShopLayout.setOnClickListener(new PrintSenderCheckClickListener(this));
    confirmButton.setOnClickListener(new PrintSenderConfirmClickListener(this));
  }

  /**
   * Has no methods; the confirm listener casts it to InvoiceAddressCallback to reach the invoice.
   */
  public interface PrintSenderListener {}
}
