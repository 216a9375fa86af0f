/*
 * Forwards a clicked unit, cast to Choice, to the UnitChooserSheet's listener and then dismisses
 * the sheet. Its own onDismiss does nothing.
 */
package app.invoice.sheets;

import app.model2.Choice;

public final class UnitChooserListener implements UnitChooserSheet.Listener {

    public final UnitChooserSheet sheet;

    public UnitChooserListener(UnitChooserSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemClick(Object unit) {
        sheet.listener.onItemClick((Choice) unit);
        sheet.dismiss();
    }

}
