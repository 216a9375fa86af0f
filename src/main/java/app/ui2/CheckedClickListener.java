/*
 * Calls disable() on the owning ToggleCheckBoxes when a click finds its enableCheckBox checked;
 * clicks while it is unchecked change nothing.
 */
package app.ui2;

import android.view.View;

public final class CheckedClickListener implements View.OnClickListener{
    public final ToggleCheckBoxes owner;

    public CheckedClickListener(ToggleCheckBoxes owner){
        this.owner= owner;
    }

    @Override
    public final void onClick(View v){
        if(owner.enableCheckBox.isChecked()){
            owner.disable();
        }
    }
}
