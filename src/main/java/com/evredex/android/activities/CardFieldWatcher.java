/*
 * Mirrors what is typed into one input field onto a preview label as the user types. In
 * card-number mode each field holds one four-digit block, and the watcher moves focus back when
 * the field is emptied and forward when it reaches four characters. In name mode it copies the
 * text, or shows a placeholder string when the field is empty.
 */
package com.evredex.android.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evredex.android.R;

public final class CardFieldWatcher implements TextWatcher {

    private final boolean isCardNumber;
    /**
     * Either neighbour may be null; then no focus move happens in that direction.
     */
    private final EditText previousField;
    private final EditText nextField;
    private final TextView label;

    public CardFieldWatcher(boolean isCardNumber, EditText previousField, TextView label, EditText nextField) {
        this.isCardNumber = isCardNumber;
        this.previousField = previousField;
        this.label = label;
        this.nextField = nextField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (isCardNumber) {
            // The length is checked after trimming, but the label shows the untrimmed text.
            String chars = charSequence.toString().trim();
            switch (chars.length()) {
                // Clearing the block sends focus to the previous block and resets the preview to
                // four dashes.
                case 0:
                    if (previousField != null)
                        previousField.requestFocus();
                    label.setText("- - - -");
                    break;
                case 1:
                    // Dashes pad the block to four places, so typing "12" shows "- - 12".
                    label.setText("- - - " + charSequence);
                    break;
                case 2:
                    label.setText("- - " + charSequence);
                    break;
                case 3:
                    label.setText("- " + charSequence);
                    break;
                // A full block is shown as typed and focus jumps to the next field; for the last
                // block that is the owner-name field.
                case 4:
                    label.setText(charSequence);
                    if (nextField != null)
                        nextField.requestFocus();
                    break;
            }
        } else {
            if (charSequence.length() == 0) {
                label.setText(R.string.firstAndLastName);
            } else {
                label.setText(charSequence);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
