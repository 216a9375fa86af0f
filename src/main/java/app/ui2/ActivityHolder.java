/*
 * Holds a replaceable FragmentActivity reference for callbacks that need an activity.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHolder
{
	public FragmentActivity activity;

	public ActivityHolder(FragmentActivity activity) {
		this.activity = activity;
	}
}
