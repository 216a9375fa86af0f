package listeners;

import app.model2.NamedItem;

/**
 * Events of the customer-address editor.
 */
public interface AddressEditorCallback {
    void onItemLoaded(NamedItem item);

    void onStart();

    void onSave();

    void onClose();

    void onCancel();

    void onStop();
}
