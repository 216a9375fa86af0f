/*
 * Dialog that presents an Update: an optional image, a title, a description, a button for change
 * notes and an action button whose text and colours come from the Update. A forced update hides
 * the close button and cannot be cancelled. The action opens the update URL and then either ends
 * the process or closes the dialog. The changes button opens an UpgradeChangesSheet and hands it
 * this dialog through a ChangesDialogCallback, so the sheet's own button can repeat that action.
 */
package upgrade;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.Update;

import app.ui2.ImageLoader;
import app.ui2.AppUtils;
import app.dialog.BaseDialog;

public final class UpgradeDialog extends BaseDialog implements View.OnClickListener {

    public Update upgradeInfo;

    public ImageView imageView, closeButton;

    public TextView titleText, descriptionText, changesButton;
    public TextView actionButton;
    public CardView actionCard;

    public FragmentActivity activity;

    public LinearLayout imageContainer;

    /**
     * The activity is kept for image loading, dp conversion, opening the URL and the fragment
     * manager used to show the sheet.
     */
    public UpgradeDialog(FragmentActivity activity, Update upgradeInfo) {
        super(activity);
        this.upgradeInfo = upgradeInfo;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update);

        closeButton = findViewById(R.id.img_upgradeDialogClose);
        imageView = findViewById(R.id.img_upgradeDialogImage);

        titleText = findViewById(R.id.txt_upgradeDialogTitle);
        changesButton = findViewById(R.id.txt_upgradeDialogChangesButton);
        actionButton = findViewById(R.id.txt_upgradeDialogButton);
        actionCard = findViewById(R.id.crd_upgradeDialogButton);
        descriptionText = findViewById(R.id.txt_upgradeDialogDescription);
        imageContainer = findViewById(R.id.ll_image);

        // Listeners are set before the null check, so the buttons respond even when upgradeInfo is
        // null.
        closeButton.setOnClickListener(this);
        actionCard.setOnClickListener(this);
        changesButton.setOnClickListener(this);

        if (upgradeInfo != null) {

            // An image is shown only when its URL is not empty; its width and height in dp are
            // converted to pixels and replace the ImageView's layout params.
            if (AppUtils.isNotEmpty(upgradeInfo.getImageUrl())) {
                imageContainer.setVisibility(View.VISIBLE);

                ImageLoader.load(activity, upgradeInfo.getImageUrl(), imageView, null);
                int imageHeight = AppUtils.dpToPx(activity, upgradeInfo.getImageHeight());
                int imageWidth = AppUtils.dpToPx(activity, upgradeInfo.getImageWidth());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            } else {
                imageContainer.setVisibility(View.GONE);

            }

            titleText.setText(upgradeInfo.getTitle());
            descriptionText.setText(upgradeInfo.getDescription());
            changesButton.setText(upgradeInfo.changesButtonText);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, which would stop the dialog from being built.
            changesButton.setTextColor(Color.parseColor(upgradeInfo.changesButtonColor));
            actionButton.setText(upgradeInfo.buttonText);
            actionButton.setTextColor(Color.parseColor(upgradeInfo.buttonTextColor));
            AppUtils.setCardColor(actionCard, upgradeInfo.buttonColor);

            // A forced update cannot be dismissed.
            if (upgradeInfo.isForced()) {
                closeButton.setVisibility(View.GONE);
                setCancelable(false);

            } else {
                closeButton.setVisibility(View.VISIBLE);
                setCancelable(true);

            }

        }
    }

    @Override
    public void onClick(View view) {

        // All three clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.crd_upgradeDialogButton: {
                AppUtils.openUrl(upgradeInfo.getUrl() , activity);
                if (upgradeInfo.isForced()) {
                    // Ending the process means a forced update leaves the user no way past this
                    // dialog except updating.
                    System.exit(0);
                } else {
                    dismiss();
                }
                break;
            }

            case R.id.img_upgradeDialogClose: {
                dismiss();
                break;
            }

            case R.id.txt_upgradeDialogChangesButton: {
                // The Update is passed as a parcelable under "update", the key the sheet's
                // getUpdate() reads.
                Bundle bundle = new Bundle();
                bundle.putParcelable("update", upgradeInfo);

                UpgradeChangesSheet sheet = new UpgradeChangesSheet();
                sheet.setArguments(bundle);
                // The callback is set on the instance, not in the bundle, because the sheet's
                // click path needs this live dialog.
                sheet.callback = new ChangesDialogCallback(this);
                sheet.show(activity.getSupportFragmentManager(), null);
                break;
            }
        }
    }
}
