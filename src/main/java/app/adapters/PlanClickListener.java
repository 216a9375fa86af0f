/*
 * Opens PlanDurationActivity for the captured Plan when a slider item is tapped, passing it as the
 * "plan" extra and starting from the owning PlanSliderAdapter's context.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.PlanDurationActivity;

import app.model.Plan;

public final class PlanClickListener implements View.OnClickListener {
  public final PlanSliderAdapter owner;
  public final Plan plan;

  @Override
  public final void onClick(View v) {
    // The listener is the plan screen's own callback; its enclosing activity supplies the context.
    Context context = owner.context;
    // Nothing happens when r0_2.g() returns true.
    if (!androidx.fragment.app.r0_2.g()) {
      Intent intent = new Intent(context, PlanDurationActivity.class);
      // The cast requires Plan to implement Parcelable, otherwise it throws ClassCastException.
      intent.putExtra("plan", (Parcelable) plan);
      context.startActivity(intent);
    }
  }

  public PlanClickListener(PlanSliderAdapter ownerRef, Plan planItem) {

    this.owner = ownerRef;
    this.plan = planItem;
  }
}
