package listeners;

import app.model2.NamedItem;

/**
 * Events of the receiver-data form.
 */
public interface FillReceiverEvents {
    void onDataChanged();

    void onReset();

    void onSubmit();

    void onCancel();

    void onBack();

    void onItemSelected(NamedItem item);
}
