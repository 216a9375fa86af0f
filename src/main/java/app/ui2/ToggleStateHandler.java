/*
 * Extends ToggleCheckBoxes so that enabling or disabling first updates the check box state and
 * then tells the owning holder's ToggleListener, if one is set.
 */
package app.ui2;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.listeners.ToggleListener;

public final class ToggleStateHandler extends ToggleCheckBoxes {
   public final CheckableToggleHolder holder;

   @Override
   public void disable() {
      this.setEnabledState(false);
      // The listener is read from the holder on each call; when it is null, only the boxes change.
      ToggleListener listener = this.holder.listener;
      if (listener != null) {
         listener.disable();
      }

   }

   @Override
   public void enable() {
      this.setEnabledState(true);
      ToggleListener listener = this.holder.listener;
      if (listener != null) {
         listener.enable();
      }

   }

   public ToggleStateHandler(CheckableToggleHolder holder, FragmentActivity activity, View view) {
      super(activity, view);
      this.holder = holder;
   }
}
