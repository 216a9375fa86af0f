/*
 * Blocking dialog built from a PromoPopup that cannot be dismissed by the user: each button ends
 * the process. The image, title, description, exit text and URL text are each shown only when
 * their value is not empty. The exit button's style depends on whether the URL button is also
 * shown.
 */
package upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.PromoPopup;

import app.ui2.ImageLoader;
import app.ui2.AppUtils;
import app.dialog.BaseDialog;

public final class UpkeepDialog extends BaseDialog implements View.OnClickListener {

    public PromoPopup upkeepInfo;

    public ImageView imageView;

    public TextView titleText, descriptionText, urlText, exitText;

    public FragmentActivity activity;

    public LinearLayout imageContainer;

    public UpkeepDialog(FragmentActivity activity, PromoPopup upkeepInfo) {
        super(activity);
        this.upkeepInfo = upkeepInfo;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_upkeep);

        // The dialog cannot be cancelled with back or an outside tap, so only its two buttons
        // close it.
        setCancelable(false);

        imageView = findViewById(R.id.img_upkeepDialogImage);

        titleText = findViewById(R.id.txt_upkeepDialogTitle);
        descriptionText = findViewById(R.id.txt_upkeepDialogDescription);
        exitText = findViewById(R.id.txt_upkeepExitApp);
        urlText = findViewById(R.id.txt_upkeepUrl);
        imageContainer = findViewById(R.id.ll_image);

        // Listeners are attached before the null check, so both buttons respond even without a
        // PromoPopup.
        urlText.setOnClickListener(this);
        exitText.setOnClickListener(this);

        if (upkeepInfo != null) {

            // An image is shown only when its URL is not empty; its width and height in dp are
            // converted to pixels and replace the ImageView's layout params.
            if (AppUtils.isNotEmpty(upkeepInfo.getImageUrl())) {
                imageContainer.setVisibility(View.VISIBLE);

                ImageLoader.load(activity, upkeepInfo.getImageUrl(), imageView, null);
                int imageHeight = AppUtils.dpToPx(activity, upkeepInfo.getImageHeight());
                int imageWidth = AppUtils.dpToPx(activity, upkeepInfo.getImageWidth());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            } else {
                imageContainer.setVisibility(View.GONE);
            }


            // Each optional text below follows the same rule: an empty value hides its view, and
            // otherwise the text is set and the view is shown.
            if (AppUtils.isNotEmpty(upkeepInfo.getTitle())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(upkeepInfo.getTitle());
            } else {
                titleText.setVisibility(View.GONE);
            }

            if (AppUtils.isNotEmpty(upkeepInfo.getDescription())) {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(upkeepInfo.getDescription());
            } else {
                descriptionText.setVisibility(View.GONE);
            }

            if (AppUtils.isNotEmpty(upkeepInfo.getExitText())) {
                exitText.setText(upkeepInfo.getExitText());
                exitText.setVisibility(View.VISIBLE);
            } else {
                exitText.setVisibility(View.GONE);
            }
            if (AppUtils.isNotEmpty(upkeepInfo.getUrlText())) {
                urlText.setText(upkeepInfo.getUrlText());
                urlText.setVisibility(View.VISIBLE);
            } else {
                urlText.setVisibility(View.GONE);
            }

            // The exit button is outlined when the url button is shown next to it.
            if (AppUtils.isNotEmpty(upkeepInfo.getUrlText())) {
                exitText.setBackgroundResource(R.drawable.ripple_strok_primary_r15);
                exitText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            } else {
                exitText.setBackgroundResource(R.drawable.ripple_primary_r15);
                exitText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The two actions differ only in whether the URL is opened first.
        switch (v.getId()) {
            case R.id.txt_upkeepUrl: {
                // The URL is opened before the process ends, and the dialog is dismissed first so
                // it is closed before exit.
                AppUtils.openUrl(upkeepInfo.getUrl(), activity);
                dismiss();
                System.exit(0);
                break;
            }
            case R.id.txt_upkeepExitApp: {
                // Exit dismisses the dialog, then ends the process without opening anything.
                dismiss();
                System.exit(0);
                break;
            }

        }
    }
}
