/*
 * Forwards a tapped province, cast to NamedItem, to the ProvinceDialog's listener and then
 * dismisses the dialog, so the listener runs before onDismiss.
 */
package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.NamedItem;

public final class ProvinceSelectCallback implements ItemAdapter.OnItemClickListener
{
    public final ProvinceDialog dialog;

    public ProvinceSelectCallback(ProvinceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(Object item)
    {
        ProvinceDialog.ProvinceListener listener =
                this.dialog.listener;
        listener.onItemClick((NamedItem) item);
        dialog.dismiss();

    }
}
