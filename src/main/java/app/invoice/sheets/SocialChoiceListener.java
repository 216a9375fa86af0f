/*
 * Handles a choice in the social media picker: it casts the tapped item to SocialMedia, passes it
 * to the owning SocialSheet's listener as a SocialResultListener, and then dismisses the sheet.
 */
package app.invoice.sheets;

import app.model2.SocialMedia;
import app.ui2.SocialResultListener;

public final class SocialChoiceListener implements UnitChooserSheet.Listener {
    public final SocialSheet owner;

    public SocialChoiceListener(SocialSheet owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(Object item) {
        SocialMedia sm= (SocialMedia) item;
        ((SocialResultListener) owner.listener).onItemClick(sm);
        owner.dismiss();

    }

    @Override
    public void onDismiss() {

    }
}
