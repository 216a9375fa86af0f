/*
 * Filter listener given to FilterPanel by BaseListFragment; it only keeps a reference to that
 * fragment.
 */
package app.ui;

import app.ui2.FilterPanel;

public final class InvoiceSetting implements FilterPanel.FilterListener {
    public final BaseListFragment fragment;

    public InvoiceSetting(BaseListFragment fragment) {
        this.fragment = fragment;
    }
}
