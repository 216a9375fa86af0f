/*
 * Revalidates the model sheet's count against stock after every edit of the count field by calling
 * refreshPrice; the other two TextWatcher callbacks do nothing.
 */
package app.invoice.sheets;

import android.text.Editable;
import android.text.TextWatcher;

public final class ModelCountWatcher implements TextWatcher {
    public final ChooseProductModelSheet sheet;

    public ModelCountWatcher(ChooseProductModelSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        sheet.refreshPrice();
    }
}
