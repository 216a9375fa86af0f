/*
 * After each edit, passes the new text's untrimmed length, together with the search button, delete
 * button and search icon, to setButtonsVisibility; the other two TextWatcher hooks do nothing.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchBar owner;

    public SearchTextWatcher(SearchBar owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.owner.setButtonsVisibility(s.toString().length(), this.owner.searchButton, this.owner.deleteButton, this.owner.searchIcon);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }
}
