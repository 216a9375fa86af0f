package app.adapters;

import android.view.View;

import app.model2.Product;

/**
 * Passes the bound product to the owner's listener. That listener must be set before any click.
 */
public final class ItemSelectClickListener2 implements View.OnClickListener {

	public final ProductAdapter3 owner;
	public final Product item;

	public ItemSelectClickListener2(ProductAdapter3 owner, Product item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		owner.listener.onItemSelected(item);
	}
}
