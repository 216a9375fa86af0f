/*
 * Opens the purchase screen for one plan duration when clicked. The adapter supplies the context,
 * which is cast to FragmentActivity, and the PlanDuration goes to SubmitBuyActivity as a
 * Parcelable extra under the "planDuration" key.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.PlanDuration;

import com.evredex.android.activities.SubmitBuyActivity;

public final class BuyClickListener implements View.OnClickListener {
    public final PlanDurationAdapter listener;
    public final PlanDuration plan;

    public BuyClickListener(PlanDurationAdapter listener, PlanDuration plan) {
        this.listener = listener;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        Context context = (FragmentActivity) listener.context;
        PlanDuration planDuration = plan;
        // The activity starts only when this check returns false; otherwise the click does
        // nothing.
        if (!androidx.fragment.app.r0_2.g()) {
            Intent intent = new Intent(context, SubmitBuyActivity.class);
            intent.putExtra("planDuration", (Parcelable) planDuration);
            context.startActivity(intent);
        }
    }
}
