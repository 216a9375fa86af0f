/*
 * Handles the keyboard's search action in the SearchBar's query field by running the search or
 * showing an error toast.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBar searchBar;

    public SearchEditorActionListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the
        // system handles it as usual.
        if (i != 3) {
            return false;
        } else {
            // When b0_2.g returns less than 2, only the error toast is shown and onSearch is not
            // called.
            if (b0_2.g(searchBar.queryInput) < 2) {
                AppUtils.showToast(searchBar.activity.getString(R.string.searchCharLenghtErrorToast), searchBar.activity);
            } else {
                searchBar.listener.onSearch(searchBar.queryInput.getText().toString());
                AppUtils.hideKeyboard(searchBar.activity);
            }
            // Returning true in both branches consumes the search action.
            return true;
        }
    }
}
