package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.DialogInfo;
import app.ui2.AppUtils;

/**
 * Delete confirmation: texts come from DeleteDialogData, and the icon is always the blue trash
 * drawable.
 */
public final class DeleteDialog extends BaseDialog {

  public ImageView statusImage, closeButton;

  public TextView descriptionText, negativeButton, positiveButton, tooltipText;

  public DialogInfo data;

  public LinearLayout tooltipLayout;

  public final AppUtils.ActionListener callback;

  public DeleteDialog(FragmentActivity activity, DialogInfo data, AppUtils.ActionListener callback) {
    super(activity);
    this.data = data;
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.delete_dialog);
    tooltipText = (TextView) findViewById(R.id.txt_tooltip);
    tooltipLayout = (LinearLayout) findViewById(R.id.li_tooltip);
    closeButton = (ImageView) findViewById(R.id.img_close);
    negativeButton = (TextView) findViewById(R.id.txt_negativeButton);
    descriptionText = (TextView) findViewById(R.id.txt_dialogDescription);
    statusImage = (ImageView) findViewById(R.id.img_status);
    positiveButton = (TextView) findViewById(R.id.txt_positiveButton);
    // Close only dismisses; negative calls onAction and positive calls onConfirm, and both then
    // dismiss.
    closeButton.setOnClickListener(new CustomDialogCloseClickListener(this));
    negativeButton.setOnClickListener(new DeleteDialogNegativeClickListener(this));
    positiveButton.setOnClickListener(new DeleteDialogPositiveClickListener(this));
    // Apply configs
    positiveButton.setText(data.positiveButtonText);
    negativeButton.setText(data.negativeButtonText);
    descriptionText.setText(data.description);
    statusImage.setImageDrawable(
        ownerActivity
            .getResources()
            .getDrawable(R.drawable.ic_trash_blue));
    String tooltipString = null;
    if (AppUtils.isNotEmpty(tooltipString)) {
      tooltipText.setText(tooltipString);
      tooltipLayout.setVisibility(View.VISIBLE);
    } else {
      tooltipLayout.setVisibility(View.GONE);
    }
  }
}
