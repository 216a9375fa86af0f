/*
 * Records the two chosen values as the owner's page and pageSize, then forwards them to the
 * owner's callback; cancel is forwarded unchanged.
 */
package app.ui2;

import app.listeners.ExpireCallback;

public final class RangeSelectionCallback implements ExpireCallback {
    public final PagingState owner;

    @Override
    public final void requestRenewal(int start, int end) {
        PagingState pagingState = owner;
        // The values are stored before forwarding, so the callback already sees them on the owner.
        pagingState.page = start;
        pagingState.pageSize = end;
        pagingState.callback.requestRenewal(start, end);
    }

    public RangeSelectionCallback(PagingState owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        owner.callback.onCancel();
    }
}
