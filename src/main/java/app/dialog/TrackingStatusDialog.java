/*
 * Asks the user to confirm a change to the given tracking status, using the matching slide's icon
 * and title in the message. onCreate binds views and builds a TrackingStatusTooltip from the
 * stored SMS settings and user. Submit calls callback.onAction and leaves the dialog open. Reject
 * and close only dismiss. A tap on the tracking tooltip dismisses and may open SmsActivity.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import app.model2.Slide;
import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.TrackingStatusTooltip;

public final class TrackingStatusDialog extends BaseDialog {
  /**
   * Drives both the tooltip content and the slide lookup for the icon and description.
   */
  public final int status;

  public LinearLayout smsTooltip;

  public ImageView statusImage, closeButton;

  public TextView descriptionText, rejectButton, titleText;

  public FrameLayout submitFrame;

  public LinearLayout trackingTooltip;

  public AVLoadingIndicatorView progressIndicator;

  public final AppUtils.ActionListener callback;

  public TrackingStatusDialog(FragmentActivity activity, int status, AppUtils.ActionListener callback) {
    super(activity);
    this.callback = callback;
    this.status = status;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tracking_status_dialog);
    titleText = (TextView) findViewById(R.id.txt_title);
    closeButton = (ImageView) findViewById(R.id.img_close);
    trackingTooltip = (LinearLayout) findViewById(R.id.li_tracking_status_tooltip);
    statusImage = (ImageView) findViewById(R.id.img_status);
    descriptionText = (TextView) findViewById(R.id.txt_dialogDescription);
    rejectButton = (TextView) findViewById(R.id.txt_reject);
    submitFrame = (FrameLayout) findViewById(R.id.frm_submit);
    smsTooltip = (LinearLayout) findViewById(R.id.li_tooltip_sms);
    progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.prg_buttons);
    smsTooltip.setVisibility(View.VISIBLE);
    trackingTooltip.setVisibility(View.VISIBLE);
    // The same instance is passed to TrackingStatusSmsClickListener, which reads the user again at
    // tap time.
    AppPreferences appPreferences = new AppPreferences();
    SmsNotificationSettings smsNotificationSettings =
        appPreferences.getSmsNotificationSettings();
    UserAccount user = appPreferences.getUser();
    // Built only for its effect on the decor view's tooltip; no reference is kept.
    new TrackingStatusTooltip(
        getWindow().getDecorView(),
        smsNotificationSettings,
        user,
        status,
        ownerActivity);
    trackingTooltip.setOnClickListener(new TrackingStatusSmsClickListener(this, appPreferences));
    // STEP Change #Description
    Slide slide = AppUtils.findSlide(status);
    String iconAssetName = slide.caption;
    // The message is the localized prefix, a space, then the slide title: prefix P and title T
    // give "P T".
    String dialogDescription =
        MyApplication.appContext.getString(R.string.changeTrackingStatusTo)
            + " "
            + slide.getTitle();
    ImageLoader.load(ownerActivity, iconAssetName, statusImage, null);
    descriptionText.setText(dialogDescription);
    closeButton.setOnClickListener(new TrackingStatusCloseClickListener(this));
    // Submit does not dismiss, so the ActionListener decides when the dialog closes.
    submitFrame.setOnClickListener(new TrackingStatusSubmitClickListener(this));
    rejectButton.setOnClickListener(new TrackingStatusRejectClickListener(this));
  }
}
