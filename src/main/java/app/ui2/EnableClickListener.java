/*
 * Click listener for the enable option: it switches the owner to enabled only while the disable
 * box is checked.
 */
package app.ui2;

import android.view.View;

public final class EnableClickListener implements View.OnClickListener {
    public final ToggleCheckBoxes owner;

    @Override
    public final void onClick(View view) {
        if (owner.disableCheckBox.isChecked()) {
            owner.enable();
        }
    }

    public EnableClickListener(ToggleCheckBoxes owner) {
        this.owner = owner;
    }
}
