/*
 * Text watcher that copies the current text into ClientNameField.lastClientName on every change.
 * The field therefore holds what the user last typed until a lookup result in SettingsLoadCallback
 * replaces it.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {
    public final ClientNameField clientNameField;

    public InputTextWatcher(ClientNameField clientNameField) {
        this.clientNameField = clientNameField;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.clientNameField.lastClientName = charSequence.toString();
    }
}
