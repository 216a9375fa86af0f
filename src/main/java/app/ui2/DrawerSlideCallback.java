/*
 * Drawer toggle that keeps the options menu and keyboard in step with the drawer. It clears
 * unsubmitted filters of the list fragment when the drawer opens or closes, and slides the main
 * content sideways as the drawer moves.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DrawerOwner;
import androidx.appcompat.app.ActionBarDrawerToggle;
import app.ui.BaseListFragment;
import app.ui.BaseListFragment.DrawerListener;

public final class DrawerSlideCallback extends ActionBarDrawerToggle
{
	public final FragmentActivity activity;
	public final DrawerOwner callback;
	public final View contentView;
	public final DrawerLayout drawerLayout;

	@Override
	public final void onDrawerClosed(View drawerView) {
		AppUtils.hideKeyboard(activity);
		activity.invalidateOptionsMenu();
		// The callback must be a DrawerListener or this cast throws; filters left unsubmitted are
		// discarded on close.
		BaseListFragment fragment = ((DrawerListener) callback).fragment;
		if (!fragment.submitted) {
			fragment.resetFilters();
		}
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		activity.invalidateOptionsMenu();
		BaseListFragment fragment = ((DrawerListener) callback).fragment;
		if (!fragment.submitted) {
			fragment.resetFilters();
		}
	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		// shift the content along with the drawer
		float moveFactor = (drawerView.getWidth() * slideOffset);
		contentView.setTranslationX(-moveFactor);
		drawerLayout.bringChildToFront(drawerView);
		drawerLayout.requestLayout();
	}

	public DrawerSlideCallback(Activity activity, DrawerLayout drawerLayout, FragmentActivity fragmentActivity, DrawerOwner callback, View contentView, DrawerLayout drawerLayout1) {
		// The toggle itself is bound to the first activity and layout, while the later arguments
		// feed the fields the callbacks use.
		super(activity, drawerLayout, 0, 0);
		this.activity = fragmentActivity;
		this.callback = callback;
		this.contentView = contentView;
		this.drawerLayout = drawerLayout1;
	}
}
