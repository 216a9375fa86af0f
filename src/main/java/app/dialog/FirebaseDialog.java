/*
 * Shows a notification dialog whose texts and optional image come from DialogInfo. Its action
 * button reads the notification from the NotificationHandler reached through the callback. By the
 * notification type it opens a link, a ticket's replies or an invoice's detail screen. Close and
 * the other button only dismiss. The handler's extras, parsed data and MainActivity are used
 * directly, so this dialog only works when the callback is a NotificationCallback.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.ShowServiceInvoiceActivity;
import com.evredex.android.activities.ShowStuffInvoiceActivity;
import com.evredex.android.activities.TicketRepliesActivity;
import com.evredex.android.utils.MyApplication;

import app.model2.DialogInfo;
import app.notify.NotificationHandler;
import app.notify.NotificationHandler.DialogTask.NotificationCallback;
import app.notify.UiTask;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

public final class FirebaseDialog extends BaseDialog implements View.OnClickListener {

  public ImageView statusImage, closeButton;

  public TextView descriptionText, negativeButton, positiveButton;

  public DialogInfo data;

  /**
   * Declared as the empty FirebaseDialogListener, but onClick casts it to NotificationCallback to
   * reach the handler; any other implementation throws ClassCastException on the action button.
   */
  public FirebaseDialogListener callback;

  public FirebaseDialog(FragmentActivity activity, DialogInfo data, FirebaseDialogListener callback) {
    super(activity);
    this.data = data;
    this.callback = callback;
  }

  /**
   * Only txt_negativeButton runs the notification action; img_close and txt_positiveButton just
   * dismiss.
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
        NotificationHandler handler = ((NotificationCallback) callback).parent.handler;
        String type = handler.extras.getString("type");
        // When hasValidData() is false, nothing is opened, but the dialog is still dismissed
        // below.
        if (handler.hasValidData()) {
          // Types other than GENERAL, TICKET and INVOICE match no case and only dismiss.
          switch (type) {
            case "GENERAL":
              // STEP Open URL
              AppUtils.openLink(handler.parseData().getLink(), handler.activity);
              break;
            case "TICKET":
              // STEP Show ticket
              int ticketId = handler.parseData().getTicketId();
              String subject = handler.parseData().getTicketTitle();
              MainActivity activity = handler.activity;
              // The replies screen opens only for a logged-in user, but the unread count below is
              // updated either way.
              if (AppUtils.isLoggedIn(activity)) {
                Intent intent = new Intent(activity, TicketRepliesActivity.class);
                intent.putExtra("ticketId", ticketId);
                intent.putExtra("subject", subject);
                activity.startActivity(intent);
              }
              // STEP Update unread ticket
              SharedPreferences tooltipPreferences =
                  MyApplication.appContext.getSharedPreferences(
                      "TOOLTIP", Context.MODE_PRIVATE); // STEP Tooltip data
              final SharedPreferences userPreferences =
                  MyApplication.appContext.getSharedPreferences(
                      "USER_DATA", Context.MODE_PRIVATE); // STEP User data
              SharedPreferences settingsPreferences =
                  MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
              SharedPreferences sharedPreferences =
                  MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
              tooltipPreferences.edit();
              // The stored count is lowered by one without a lower bound: 3 is saved as 2, and a
              // missing or zero value is saved as -1.
              int unreadTickets =
                  userPreferences.getInt("UNREAD_TICKETS", 0) - 1;
              handler.saveUnreadTickets(unreadTickets);
              // UiTask runs with the same handler on the activity's UI thread after the count is
              // saved.
              handler.activity.runOnUiThread(
                  new UiTask(handler));
              break;
            case "INVOICE":
              // > Show invoice
              int invoiceId = handler.parseData().getInvoiceId();
              boolean isServiceInvoice = handler.parseData().isService();
              MainActivity activity2 = handler.activity;
              Intent newIntent;
              // isService selects the service or the stuff invoice detail screen; both get the
              // same invoiceId extra.
              if (isServiceInvoice) { // > Open service invoice detail
                newIntent = new Intent(activity2, ShowServiceInvoiceActivity.class);
              } else { // > Open stuff invoice detail
                newIntent = new Intent(activity2, ShowStuffInvoiceActivity.class);
              }
              newIntent.putExtra("invoiceId", invoiceId);
              // FLAG_ACTIVITY_NEW_TASK starts the detail screen in a new task, if none holds it
              // yet.
              newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity2.startActivity(newIntent);
              break;
          }
        }
        // Dismissing here covers every path of the action button, including invalid data and
        // unmatched types.
        dismiss();
      }
    } else {
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.firebase_dialog);
    closeButton = (ImageView) findViewById(R.id.img_close);
    statusImage = (ImageView) findViewById(R.id.img_status);
    negativeButton = (TextView) findViewById(R.id.txt_negativeButton);
    positiveButton = (TextView) findViewById(R.id.txt_positiveButton);
    descriptionText = (TextView) findViewById(R.id.txt_dialogDescription);
    positiveButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    negativeButton.setOnClickListener(this);
    // With data null, the buttons, description and image keep their layout defaults.
    if (data != null) {
      // The texts are crossed: positiveButton shows negativeButtonText and negativeButton shows
      // positiveButtonText, and negativeButton is the one that runs the action in onClick.
      AppUtils.bindText(positiveButton, data.negativeButtonText);
      AppUtils.bindText(negativeButton, data.positiveButtonText);
      AppUtils.bindText(descriptionText, data.description);
      // Bind image url
      String imageUrl = data.imageUrl;
      // A non-empty URL shows the image as a 160dp square; otherwise the image view is removed
      // from the layout.
      if (AppUtils.isNotEmpty(imageUrl)) {
        statusImage.setVisibility(View.VISIBLE);
        int iconSize = AppUtils.dpToPx(ownerActivity, 160F);
        statusImage.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        ImageLoader.load(ownerActivity, imageUrl, statusImage, null);
      } else {
        statusImage.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Declares no methods; callers pass a NotificationCallback, which onClick relies on.
   */
  public interface FirebaseDialogListener {}
}
