package app.ui2;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DrawerOwner;
import app.drawer.DrawerToggle;
import app.ui.BaseListFragment;
import app.ui.BaseListFragment.DrawerListener;

/**
 * Drawer toggle that slides the page content with the drawer and resets unsubmitted filters when
 * it closes.
 */
public final class DrawerSlideCallback extends DrawerToggle
{
	public final FragmentActivity activity;
	public final DrawerOwner callback;
	public final View contentView;
	public final DrawerLayout drawerLayout;

	@Override
	public final void onDrawerClosed() {
		AppUtils.hideKeyboard(activity);
		activity.invalidateOptionsMenu();
		// callback must be a DrawerListener. Any other DrawerOwner throws ClassCastException.
		BaseListFragment fragment = ((DrawerListener) callback).fragment;
		// Discards filter choices that were never submitted, so the list keeps matching the
		// applied filters.
		if (!fragment.submitted) {
			fragment.resetFilters();
		}
	}

	@Override
	public final void onDrawerStopped() {
		activity.invalidateOptionsMenu();
		BaseListFragment fragment = ((DrawerListener) callback).fragment;
		if (!fragment.submitted) {
			fragment.resetFilters();
		}
	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
		if (enabled) {
			// Clamped to 0..1 before being passed to setProgress.
			float progress = Math.min(1, Math.max(0, slideOffset));
			setProgress(progress);
		} else {
			setProgress(0);
		}
		// shift the content along with the drawer
		float moveFactor = (drawerView.getWidth() * slideOffset);
		// The negative sign moves the content left. A 300 px drawer at offset 0.5 shifts it 150
		// px.
		contentView.setTranslationX(-moveFactor);
		// Keeps the drawer drawn above the shifted content.
		drawerLayout.bringChildToFront(drawerView);
		drawerLayout.requestLayout();
	}

	public DrawerSlideCallback(Activity activity, DrawerLayout drawerLayout, FragmentActivity fragmentActivity, DrawerOwner callback, View contentView, DrawerLayout drawerLayout1) {
		super(activity, drawerLayout);
		this.activity = fragmentActivity;
		this.callback = callback;
		this.contentView = contentView;
		this.drawerLayout = drawerLayout1;
	}
}
