/*
 * Click listener that opens EditUserActivity, starting it from the activity held by the profile
 * header holder.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.EditUserActivity;

public final class ProfileClickListener implements View.OnClickListener
{
	public final ProfileHeaderHolder holder;

	@Override
	public final void onClick(View view) {
		holder.activity.startActivity(
				new Intent(holder.activity, EditUserActivity.class));
	}

	public ProfileClickListener(ProfileHeaderHolder holder) {
		this.holder = holder;
	}
}
