/*
 * Holds the page and page size last requested through PagingStateListener, plus the ExpireCallback
 * it forwards to and the activity.
 */
package app.ui2;

import app.listeners.ExpireCallback;

public final class PagingStateCopy {

    public int page;
    public int pageSize;

    public ExpireCallback callback;
    public final androidx.fragment.app.FragmentActivity activity;

    public PagingStateCopy(androidx.fragment.app.FragmentActivity activity, ExpireCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }
}
