/*
 * Feeds search-bar events into CustomersListFragment. Each event stores the query text on the
 * fragment and starts a refresh from page zero, which cancels any running request. Clearing uses
 * an empty query and also turns on the loading indicator.
 */
package app.ui;

import app.ui2.SearchBar;

public final class CustomerSearchListener implements SearchBar.SearchBarListener {
    public final CustomersListFragment customersFragment;

    public CustomerSearchListener(CustomersListFragment customersFragment) {
        this.customersFragment = customersFragment;
    }

    @Override
    public void onSearch(String query) {
        CustomersListFragment f = customersFragment;
        f.searchQuery = query;
        f.refreshCustomers(false, true);
    }

    @Override
    public void onClear() {
        CustomersListFragment f = customersFragment;
        f.searchQuery = "";
        f.refreshCustomers(true, true);
    }

    @Override
    public void onQueryChanged(String query) {
        CustomersListFragment f = customersFragment;
        f.searchQuery = query;
        f.refreshCustomers(false, true);
    }
}
