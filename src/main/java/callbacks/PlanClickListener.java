package callbacks;

import com.evredex.android.activities.MyPlansActivity;

import app.adapters.PlanAdapter;

/**
 * The plan list's listener on the my-plans screen; the list itself asks nothing of it.
 */
public final class PlanClickListener implements PlanAdapter.PlanListener {
    public final MyPlansActivity activity;

    public PlanClickListener(MyPlansActivity activity) {
        this.activity = activity;
    }
}
