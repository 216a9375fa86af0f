/*
 * Binds the profile header of a list: it shows the stored user's name and passes the subscription
 * plan to a PlanStatsHolder built on the same item view. Clicks on the profile layout go to a
 * ProfileClickListener. The user is read from preferences on every bind, so a name saved since the
 * last bind is picked up.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import app.model.SubscriptionInfo;
import app.model2.UserAccount;
import com.evredex.android.R;

public class ProfileHeaderHolder {
    public TextView nameText;
    public View itemView;
    public PlanStatsHolder avatar;
    public AppPreferences preferences;
    public FragmentActivity activity;


    public ProfileHeaderHolder(View itemView, FragmentActivity activity) {
        this.itemView = itemView;
        this.activity = activity;
        preferences = new AppPreferences();
        nameText = this.itemView.findViewById(R.id.txt_name);

        LinearLayout profileLayout = this.itemView.findViewById(R.id.li_profile);
        profileLayout.setOnClickListener(new ProfileClickListener(this));

        avatar = new PlanStatsHolder(this.itemView, this.activity);
    }

    /**
     * Both branches end by showing the plan. A rerender first passes the plan to g_2.saveEntities.
     */
    public void bind(SubscriptionInfo plan, boolean isRerendering) {
        UserAccount user = preferences.getUser();
        nameText.setText(user.getName());

        if (isRerendering) {
            PlanStatsHolder avatar = this.avatar;
            com.bumptech.glide.g_2.saveEntities(plan);
            avatar.showPlan(plan);
        } else {
            avatar.showPlan(plan);
        }
    }
}
