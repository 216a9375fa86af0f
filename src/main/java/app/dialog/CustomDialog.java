/*
 * Builds a configurable popup whose sections are each shown or hidden from the fields of a
 * CustomDialogData. The button card and the close icon report to a CustomDialogListener and then
 * dismiss. The FAQ link in the TooltipFaqView reaches the same listener through
 * TooltipInfoListener and leaves the dialog open.
 */
package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.CustomDialogData;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.TooltipFaqView;

/**
 * Promo popup from CustomDialogData; each part is shown only when its data is present.
 */
public final class CustomDialog extends BaseDialog implements View.OnClickListener {

  /**
   * May be null; onCreate then skips all configuration, and the layout's defaults stay in place.
   */
  public CustomDialogData data;

  public LinearLayout tooltipLayout, imageLayout;

  public ImageView closeButton, imageView;

  public CardView buttonCard;

  public TextView titleText, descriptionText, buttonText, subDescriptionText;

  public TooltipFaqView tooltip;

  public CustomDialogListener listener;

  public CustomDialog(FragmentActivity activity, CustomDialogData data, CustomDialogListener listener) {
    super(activity);
    this.data = data;
    this.listener = listener;
  }

  /**
   * Each handled click notifies the listener, if one is set, before dismissing, so the listener
   * runs while the dialog is still showing.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id != R.id.crd_customDialogButton) {
      if (id == R.id.img_customDialogClose) {
        if (listener != null) {
          listener.onClose();
        }
        dismiss();
      }
    } else {
      if (listener != null) {
        listener.onButtonClick();
      }
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_custom);
    // STEP Bind views
    buttonText = (TextView) findViewById(R.id.txt_customDialogButton);
    buttonCard = (CardView) findViewById(R.id.crd_customDialogButton);
    descriptionText = (TextView) findViewById(R.id.txt_customDialogDescription);
    titleText = (TextView) findViewById(R.id.txt_customDialogTitle);
    imageView = (ImageView) findViewById(R.id.img_customDialogImage);
    closeButton = (ImageView) findViewById(R.id.img_customDialogClose);
    tooltipLayout = (LinearLayout) findViewById(R.id.ll_tooltip);
    subDescriptionText = (TextView) findViewById(R.id.txt_custmDialogSubDescription);
    imageLayout = (LinearLayout) findViewById(R.id.ll_image);
    // STEP Set listeners
    closeButton.setOnClickListener(this);
    buttonCard.setOnClickListener(this);
    // The tooltip is built over the window's root view so it can find its views inside this
    // dialog's layout; FAQ taps go to TooltipInfoListener.
    tooltip =
        new TooltipFaqView(
            getWindow().getDecorView().getRootView(),
            new TooltipInfoListener(this));
    tooltip.setTitle(AppUtils.getString(R.string.whatIsBehLink));
    // STEP Apply configs
    if (data != null) {
      // isDismissable decides whether back press and outside touches close the dialog.
      setCancelable(data.isDismissable);
      // > Bind title
      String title = data.title;
      TextView view = titleText;
      if (AppUtils.isNotEmpty(title)) {
        view.setVisibility(View.VISIBLE);
        view.setText(title);
      } else {
        view.setVisibility(View.GONE);
      }
      // > Bind description
      String description = data.description;
      view = descriptionText;
      if (AppUtils.isNotEmpty(description)) {
        view.setVisibility(View.VISIBLE);
        view.setText(description);
      } else {
        view.setVisibility(View.GONE);
      }
      // > Bind description color
      String hexColor = data.extraInfo;
      // extraInfo is read as a color string for the description; only null is skipped, so any
      // other value must parse with Color.parseColor or onCreate throws.
      if (hexColor != null) {
        view = descriptionText;
        view.setTextColor(Color.parseColor(hexColor /* colorString */));
      }
      // > Bind button title & action
      String btnText = data.btnText;
      CardView card = buttonCard;
      if (AppUtils.isNotEmpty(btnText)) {
        card.setVisibility(View.VISIBLE);
        buttonText.setText(btnText);
        // Whenever btnText is non-empty, btnTextColor must also be a valid color string, because
        // it is parsed without a check.
        buttonText.setTextColor(Color.parseColor(data.btnTextColor));
        // > Bind button background color
        hexColor = data.btnBackgroundColor;
        AppUtils.setCardColor(
            card, hexColor);
      } else {
        card.setVisibility(View.GONE);
      }
      // > Bind image url
      String imageUrl = data.imageUrl;
      // An image URL takes precedence: it is loaded into a 160dp square. Otherwise a non-zero
      // priority is used as a drawable resource id at its natural size, centered, and the view
      // keeps its layout visibility. If there is neither, the image is hidden.
      if (AppUtils.isNotEmpty(imageUrl)) {
        int iconSize = AppUtils.dpToPx(ownerActivity, 160F);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.load(ownerActivity, imageUrl, imageView, null);
      } else if (data.priority != 0) {
        imageView.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(data.priority);
        imageLayout.setGravity(Gravity.CENTER);
      } else {
        imageView.setVisibility(View.GONE);
      }
      // > Bind tooltip
      String subDescription = data.subDescription;
      LinearLayout layout = tooltipLayout;
      if (AppUtils.isNotEmpty(subDescription)) {
        layout.setVisibility(View.VISIBLE);
        subDescriptionText.setText(subDescription);
      } else {
        layout.setVisibility(View.GONE);
      }
      // > Bind faq button
      if (data.isVisible) {
        tooltip.faqFrame.setVisibility(View.VISIBLE);
      } else {
        tooltip.faqFrame.setVisibility(View.GONE);
      }
    }
  }

  /**
   * onClose and onButtonClick come from onClick; onInfoClick comes from TooltipInfoListener.
   */
  public interface CustomDialogListener {
    void onClose();

    void onButtonClick();

    void onInfoClick();
  }
}
