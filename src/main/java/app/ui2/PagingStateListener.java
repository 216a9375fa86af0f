/*
 * Sits in front of a PagingStateCopy's callback: requestRenewal records the page and page size in
 * the state before forwarding them, and onCancel is forwarded unchanged.
 */
package app.ui2;

import app.listeners.ExpireCallback;

public final class PagingStateListener implements ExpireCallback {
    public final PagingStateCopy state;

    public PagingStateListener(PagingStateCopy state) {
        this.state = state;
    }

    @Override
    public final void requestRenewal(int page, int pageSize) {
        PagingStateCopy pagingState = this.state;
        pagingState.page = page;
        pagingState.pageSize = pageSize;
        pagingState.callback.requestRenewal(page, pageSize);
    }

    @Override
    public final void onCancel() {
        this.state.callback.onCancel();
    }

}
