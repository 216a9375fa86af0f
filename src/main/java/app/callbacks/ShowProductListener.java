/*
 * Handles the custom dialog on the product screen: its button opens the site and link settings
 * screen, while the info and close actions do nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.dialog.CustomDialog;
import com.evredex.android.activities.BaseShowProductActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;

public final class ShowProductListener implements CustomDialog.CustomDialogListener {
    public final BaseShowProductActivity activity;

    public ShowProductListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoClick() {

    }

    @Override
    public final void onButtonClick() {
        // The activity's own activity field is the Context that starts the new screen.
        Context context = activity.activity;
        context.startActivity(new Intent(context, BehSiteAndBehLinkSettingActivity.class));
    }

    @Override
    public final void onClose() {

    }
}
