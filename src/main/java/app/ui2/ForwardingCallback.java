/*
 * Product-image listener that only stores the CustomerSessionBase passed in and declares no
 * overrides of its own.
 */
package app.ui2;

import app.invoice.sheets.ProductImageBottomSheet;

public final class ForwardingCallback implements ProductImageBottomSheet.ProductImageListener {
    public final CustomerSessionBase session;

    public ForwardingCallback(CustomerSessionBase customerSessionBase) {
        this.session = customerSessionBase;
    }
}
