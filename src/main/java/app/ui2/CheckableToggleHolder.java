/*
 * Wires a pair of enable/disable check boxes to a ToggleStateHandler. The holder creates the
 * handler in its constructor, and the handler reads this holder's listener each time its enable or
 * disable hook runs, so the listener may be assigned after construction.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.evredex.android.R;
import app.listeners.ToggleListener;

public final class CheckableToggleHolder implements View.OnClickListener {
   public ToggleStateHandler toggleHelper;
   public ToggleListener listener;

   @Override
   public void onClick(View view) {
      // A click on cb_disable clears the state and a click on cb_enable sets it; any other view id
      // is ignored.
      int id = view.getId();
      if (id != R.id.cb_disable) {
         if (id == R.id.cb_enable) {
            this.toggleHelper.setEnabledState(true);
         }
      } else {
         this.toggleHelper.setEnabledState(false);
      }

   }

   public int getCheckedState() {
      // Reports 1 when the enable box is checked and 0 otherwise.
      return this.toggleHelper.enableCheckBox.isChecked() ? 1 : 0;
   }

   public void setChecked(boolean checked) {
      this.toggleHelper.setEnabledState(checked);
   }

   public CheckableToggleHolder(View view, FragmentActivity activity) {
      this.toggleHelper = new ToggleStateHandler(this, activity, view);
   }
}
