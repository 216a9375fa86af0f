/*
 * Groups an EditText with its label and check box, and offers static helpers that write a Long
 * into a field and read a long back out.
 */
package app.ui2;

import android.widget.CheckedTextView;
import android.widget.EditText;

import com.evredex.android.utils.EditTextWithDecimalPoint;

public final class EditTextHolder {
    public String label;
    public EditText editText;
    public CheckedTextView checkBox;

    public EditTextHolder(EditText editText, String str, CheckedTextView checkBox) {
        this.editText = editText;
        label = str;
        this.checkBox = checkBox;
    }

    /**
     * Null and 0 both show "0"; other values use their decimal form, e.g. 1500 shows "1500".
     */
    public static void setLongValue(EditText editText, Long l) {
        if (l == null) {
            editText.setText("0");
        } else if (l == 0) {
            editText.setText("0");
        } else {
            editText.setText(l + "");
        }
    }

    /**
     * Blank or all-space text gives 0. Otherwise the text without decimal formatting is parsed,
     * and a remainder that is not a number throws NumberFormatException.
     */
    public static long getLongValue(EditTextWithDecimalPoint editTextWithDecimalPoint) {
        if (editTextWithDecimalPoint.getText().toString().trim().length() > 0) {
            return Long.parseLong(editTextWithDecimalPoint.getTextWithoutDecimalFormats());
        } else {
            return 0;
        }
    }
}
