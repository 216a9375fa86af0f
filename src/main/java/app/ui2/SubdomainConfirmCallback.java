/*
 * On confirm, shows a loading state on the activity's content view and sends
 * ignoreBehSiteSubdomainRequest through the short-timeout API. Each error, failure or success is
 * forwarded to the callback given at construction. Cancel and dismiss do nothing.
 */
package app.ui2;

import android.view.View;

import app.listeners.ProductCallback;
import dialogs.ConfirmDialog;
import app.webservice.ShortTimeoutApiProvider;

public final class SubdomainConfirmCallback implements ConfirmDialog.DialogCallback
{
	public final ActivityHolder owner;

	public final ProductCallback callback;

	public SubdomainConfirmCallback(ActivityHolder owner, ProductCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onConfirm() {
		ActivityHolder owner = this.owner;

		ProductCallback callback = new ProductCallback() {
			@Override
			public void onError(String message) {
				SubdomainConfirmCallback.this.callback.onError(message);
			}

			@Override
			public void onFailure(String message) {
				SubdomainConfirmCallback.this.callback.onFailure(message);
			}

			@Override
			public void onSuccess(Object t) {
				SubdomainConfirmCallback.this.callback.onSuccess(t);
			}
		};
		View relativeLayout = AppUtils.getContentView(owner.activity);
		AppUtils.setLoading(relativeLayout, true);
		// The forwarding wrapper, not the original callback, is handed to ProductFetchSubscriber
		// together with the holder.
		ShortTimeoutApiProvider.getApi().ignoreBehSiteSubdomainRequest().enqueue(new ProductFetchSubscriber(owner, callback));
	}
	@Override
	public final void onCancel() { }
	@Override
	public final void onDismiss() { }
}
