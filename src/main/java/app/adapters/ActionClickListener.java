/*
 * Forwards every click on the view it is attached to as an action callback to the host list
 * adapter's listener, whichever view was clicked.
 */
package app.adapters;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

	public final ProductListAdapter host;

	public ActionClickListener(ProductListAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.listener.onAction();
	}
}
