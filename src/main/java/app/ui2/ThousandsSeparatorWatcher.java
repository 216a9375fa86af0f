/*
 * Text watcher that rewrites its EditText's number with commas between thousands on each change
 * and moves the cursor to the end. formatWithSeparators groups the string returned by
 * AppUtils.normalizeNumber.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public final class ThousandsSeparatorWatcher implements TextWatcher {
    public EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    // Groups the integer part in threes with commas and keeps the fraction after the dot.
    public static String formatWithSeparators(String str) {
        // StringTokenizer drops empty tokens, so "1234." gives one token and stays whole, while
        // "1234567.89" splits into "1234567" and "89". With three or more tokens only the first
        // two are kept, so "1.2.3" gives "1.2".
        StringTokenizer stringTokenizer = new StringTokenizer(str, ".");
        int countTokens = stringTokenizer.countTokens();
        String fraction = "";
        if (countTokens > 1) {
            str = stringTokenizer.nextToken();
            fraction = stringTokenizer.nextToken();
        }
        String result = "";
        int length = str.length() - 1;
        // A trailing dot is kept out of the digit loop and put back at the end, so "1234." becomes
        // "1,234.". An empty string throws StringIndexOutOfBoundsException here.
        if (str.charAt(str.length() - 1) == '.') {
            length--;
            result = ".";
        }
        int i = 0;
        for (int i2 = length; i2 >= 0; i2--) {
            // Digits are counted from the right and a comma goes before each fourth one, so
            // "1234567" becomes "1,234,567".
            if (i == 3) {
                result = "," + result;
                i = 0;
            }
            result = str.charAt(i2) + result;
            i++;
        }
        if (fraction.length() > 0) {
            result = result + "." + fraction;
        }
        return result;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        try {
            // Detached while the text is rewritten so the change does not re-trigger this watcher.
            this.editText.removeTextChangedListener(this);
            String obj = this.editText.getText().toString();
            if (obj != null && !obj.equals("")) {
                String normalized = AppUtils.normalizeNumber(this.editText.getText().toString());
                if (!obj.equals("")) {
                    this.editText.setText(formatWithSeparators(normalized));
                }
                EditText editText2 = this.editText;
                // The cursor is moved to the end because the rewritten text can differ in length
                // from what was typed.
                editText2.setSelection(editText2.getText().toString().length());
            }
            this.editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is reattached on failure as well, so one bad input does not stop later
            // formatting.
            this.editText.addTextChangedListener(this);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
