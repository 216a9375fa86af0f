/*
 * View holder for invoice items whose bind only forwards to PriceCardHolder.bind, so its display
 * matches that base holder.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model2.ProductVariant;

public final class InvoiceItemHolder extends PriceCardHolder {
    public InvoiceItemHolder(View view, FragmentActivity activity) {
        super(view);
    }

    @Override // app.ui2.PriceCardHolder
    public final void bind(ProductVariant productVariant) {
        super.bind(productVariant);
    }
}
