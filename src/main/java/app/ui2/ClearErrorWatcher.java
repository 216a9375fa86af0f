/*
 * Clears the error shown on an EditText as soon as its text changes, so a validation message
 * disappears once the user starts correcting the field.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ClearErrorWatcher implements TextWatcher {
    public final EditText editText;

    public ClearErrorWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit. Setting the error to null removes both the message and the error
        // icon.
        editText.setError(null);
    }
}
