/*
 * Handles a choice in the sorting sheet: it passes the tapped item, cast to SettingItem, to the
 * sheet's sortChangeListener when one is set, then dismisses the sheet.
 */
package app.invoice.sheets;

import app.model.SettingItem;

public final class SocialItemListener implements UnitChooserSheet.Listener {
    public final SortingSheet owner;

    public SocialItemListener(SortingSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object item) {
        // With no sortChangeListener the choice is dropped, but the sheet still closes.
        if (owner.sortChangeListener != null) {
            owner.sortChangeListener.onItemClick((SettingItem) item);
        }
        owner.dismiss();
    }

    @Override
    public void onDismiss() {

    }

}
