/*
 * Resets the client-name area whenever the watched text changes. The loader and the editable name
 * input are hidden (GONE, 8) and the read-only name text is shown (VISIBLE, 0). Both name views
 * are then emptied, so any name shown for the earlier text is dropped.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddressFieldWatcher implements TextWatcher {
    public final ClientNameField clientNameField;

    public AddressFieldWatcher(ClientNameField clientNameField) {
        this.clientNameField = clientNameField;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ClientNameField clientNameField = this.clientNameField;
        clientNameField.nameLoader.setVisibility(8);
        clientNameField.nameInput.setVisibility(8);
        clientNameField.nameText.setVisibility(0);
        String str = "";
        clientNameField.nameText.setText(str);
        clientNameField.nameInput.setText(str);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
