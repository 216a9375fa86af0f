/*
 * Two-option enable/disable switch built from a pair of checked text views on cards.
 * setEnabledState checks one box and unchecks the other, then styles the checked option as
 * selected and raises its card while flattening the other. enable and disable are the
 * ToggleListener entry points, and both go through setEnabledState.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.cardview.widget.CardView;

import com.evredex.android.R;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import app.listeners.ToggleListener;

public class ToggleCheckBoxes implements ToggleListener {
    public final FragmentActivity fragment;
    public View rootView;
    public CardView enabledCard;
    public CardView disabledCard;
    public CheckedTextView enableCheckBox;
    public CheckedTextView disableCheckBox;
    /**
     * The six style fields hold color and drawable resource ids, not resolved values; styleOption
     * resolves them against the activity.
     */
    public int inactiveBackground;
    public int inactiveColor;
    public int activeColor;
    public int activeBackground;
    public int checkedColor;
    public int checkedBackground;

    public ToggleCheckBoxes(FragmentActivity hostFragment, View parent) {
        fragment = hostFragment;
        rootView = parent;
        enabledCard = parent.findViewById(R.id.crd_enable);
        disabledCard = rootView.findViewById(R.id.crd_disable);
        enableCheckBox = rootView.findViewById(R.id.cb_enable);
        disableCheckBox = rootView.findViewById(R.id.cb_disable);
        // Each box gets its own click listener holding this object.
        disableCheckBox.setOnClickListener(new CheckedClickListener(this));
        enableCheckBox.setOnClickListener(new EnableClickListener(this));
        inactiveBackground = R.drawable.round_transparent;
        inactiveColor = R.color.colorGray3;
        activeColor = R.color.colorRed;
        activeBackground = R.drawable.round_white_r10;
        checkedColor = R.color.colorWhite;
        checkedBackground = R.drawable.round_primary_r10;
    }

    public final void styleOption(CheckedTextView option, int textColor, int background) {
        option.setTextColor(this.fragment.getResources().getColor(textColor));
        FragmentActivity context = this.fragment;
        option.setBackground(ContextCompat.getDrawable(context, background));
    }

    public final void setEnabledState(boolean enabled) {
        // The two boxes are always set opposite each other, so exactly one branch below runs.
        enableCheckBox.setChecked(enabled);
        disableCheckBox.setChecked(!enabled);
        // Enabled state: white text on the primary background for the enable box, gray on
        // transparent for the other, and the enable card at elevation 4.
        if (enableCheckBox.isChecked()) {
            styleOption(disableCheckBox, inactiveColor, inactiveBackground);
            styleOption(enableCheckBox, checkedColor, checkedBackground);
            disabledCard.setElevation(0);
            enabledCard.setElevation(4);
        } else if (disableCheckBox.isChecked()) {
            styleOption(disableCheckBox, activeColor, activeBackground);
            styleOption(enableCheckBox, inactiveColor, inactiveBackground);
            disabledCard.setElevation(4);
            enabledCard.setElevation(0);
        }
    }

    @Override
    public void disable() {
        setEnabledState(false);
    }

    @Override
    public void enable() {
        setEnabledState(true);
    }
}
