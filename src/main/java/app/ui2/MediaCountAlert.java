/*
 * Controls an inline alert for a media count above maxCount. isWithinLimit shows or hides the
 * alert layout and reports whether the size fits. showErrorText puts maxCount into the message
 * separately, and the close button is wired to a ClickForwarder built with this alert.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

public final class MediaCountAlert {

    public LinearLayout alertLayout;
    public View view;
    public TextView errorText;
    public ImageView closeButton;

    /**
     * Defaults to 0 until set, so any positive size shows the alert.
     */
    public int maxCount;

    public MediaCountAlert(View view) {
        this.view = view;
        errorText = view.findViewById(R.id.txt_description_count_error);
        closeButton = this.view.findViewById(R.id.img_close);
        alertLayout = this.view.findViewById(R.id.li_limit_count_alert);

        closeButton.setOnClickListener(new ClickForwarder(this));
    }

    /**
     * The limit is inclusive: with maxCount 3, size 3 hides the alert and returns true, while size
     * 4 shows it and returns false.
     */
    public boolean isWithinLimit(int size) {
        if (size > maxCount) {
            alertLayout.setVisibility(View.VISIBLE);
            return false;
        } else {
            hideAlert();
            return true;
        }
    }

    public void showErrorText() {
        String errorTextStr = String.format(AppUtils.getString(R.string.invalidMediaCountError), maxCount);
        errorText.setText(errorTextStr);
    }

    public void hideAlert() {
        alertLayout.setVisibility(View.GONE);
    }
}
