/*
 * Casts the item chosen in a SocialSheet to SocialMedia and hands it to its SocialConnectItem's
 * bind, which ignores null.
 */
package app.ui2;

import app.invoice.sheets.SocialSheet;
import app.model2.SocialMedia;

public final class SocialResultListener implements SocialSheet.Listener {
    public final SocialConnectItem owner;

    public SocialResultListener(SocialConnectItem socialConnectItem) {
        this.owner = socialConnectItem;
    }

    @Override
    public void onItemClick(Object item) {
        SocialMedia socialMedia = (SocialMedia) item;
        owner.bind(socialMedia);
    }
}
