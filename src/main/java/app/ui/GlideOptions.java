/*
 * Search bar listener that passes every search event to BaseListFragment.onSearchTextChanged:
 * search and query changes pass the text through, and clearing passes "".
 */
package app.ui;

import app.ui2.SearchBar;

public final class GlideOptions implements SearchBar.SearchBarListener {
    public final BaseListFragment fragment;

    public GlideOptions(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearch(String query) {
        fragment.onSearchTextChanged(query);
    }

    @Override
    public final void onClear() {
        // Clearing is reported as the empty query, the same value query starts with.
        fragment.onSearchTextChanged("");
    }

    @Override
    public final void onQueryChanged(String query) {
        fragment.onSearchTextChanged(query);
    }
}
