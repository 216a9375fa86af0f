/*
 * Runs a search from the search bar. When b0_2.g reports under 2 for the query input, it refuses
 * with a toast; otherwise it passes the trimmed query to the listener and hides the keyboard.
 */
package app.ui2;

import android.view.View;

import com.evredex.android.R;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchBar owner;

    public SearchClickListener(SearchBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (androidx.appcompat.widget.b0_2.g(this.owner.queryInput) < 2) {
            AppUtils.showToast(this.owner.activity.getString(R.string.searchCharLenghtErrorToast), this.owner.activity);
            return;
        }
        this.owner.listener.onSearch(this.owner.queryInput.getText().toString().trim());
        AppUtils.hideKeyboard(this.owner.activity);
    }
}
