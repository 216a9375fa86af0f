/*
 * On click, tells the search bar's listener to clear first, then empties the query text and hides
 * the keyboard.
 */
package app.ui2;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchBar owner;

    public ClearSearchClickListener(SearchBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onClear();
        this.owner.queryInput.setText("");
        AppUtils.hideKeyboard(this.owner.activity);
    }
}
