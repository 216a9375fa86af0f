/*
 * Reports a tapped product row to the owning adapter's listener as a selection, passing the
 * product captured at bind time.
 */
package app.adapters;

import android.view.View;

import app.model2.Product;

public final class ProductSelectClickListener implements View.OnClickListener {

	public final ProductListAdapter owner;
	public final Product item;

	public ProductSelectClickListener(ProductListAdapter owner, Product item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		owner.listener.onItemSelected(item);
	}
}
