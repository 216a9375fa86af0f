/*
 * Adapts an AppUtils.ActionCallback into a view click listener: every click runs the callback's
 * onAction, whichever view was clicked.
 */
package app.ui2;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
   public final AppUtils.ActionCallback action;

   @Override
   public void onClick(View view) {
      this.action.onAction();
   }

   public DelegatingClickListener(AppUtils.ActionCallback action) {
      this.action = action;
   }
}
