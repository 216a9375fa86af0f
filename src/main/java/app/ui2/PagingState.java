/*
 * Holds a page number, a page size, an ExpireCallback and the activity; the class runs no logic of
 * its own.
 */
package app.ui2;

import app.listeners.ExpireCallback;

public final class PagingState {

    public int page;
    public int pageSize;

    public ExpireCallback callback;
    public final androidx.fragment.app.FragmentActivity activity;

    public PagingState(androidx.fragment.app.FragmentActivity activity, ExpireCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }
}
