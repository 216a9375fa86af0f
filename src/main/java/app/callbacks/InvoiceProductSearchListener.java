/*
 * Passes search bar events to the invoice product screen through one query setter. A submitted
 * search and each text change pass the query as given, and clearing passes an empty string. As a
 * result, every event leaves the screen with a current query.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import app.ui2.SearchBar;

// Callback bridge between the search bar UI and the invoice product screen.
public final class InvoiceProductSearchListener implements SearchBar.SearchBarListener {
    public final BaseAddProductForInvoiceActivity activity;

    public InvoiceProductSearchListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String query) {
        activity.setSearchQuery(query);
    }

    @Override
    public void onQueryChanged(String query) {
        activity.setSearchQuery(query);
    }

    @Override
    public void onClear() {
        activity.setSearchQuery("");
    }
}
