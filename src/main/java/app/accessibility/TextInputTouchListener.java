/*
 * Adapts a touch-exploration listener to the platform AccessibilityManager callback. When touch
 * exploration is switched on or off, it changes the accessibility setting of a button taken from
 * the wrapped listener's outer object. This happens only when the text layout holds a dropdown
 * field whose text cannot be typed. Equality and hashing depend only on the wrapped listener, so
 * two wrappers around equal listeners count as the same listener.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$h;

import java.util.WeakHashMap;

import l0.f0_2;
import l0.y_2;

public final class TextInputTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationListener listener;

    public TextInputTouchListener(TouchExplorationListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextInputTouchListener)) {
            return false;
        }
        // Only the wrapped listener is compared, and hashCode mirrors it, which keeps equals and
        // hashCode consistent.
        return this.listener.equals(((TextInputTouchListener) obj).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override
    // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The cast assumes the wrapped listener is of that type; any other implementation throws
        // ClassCastException here.
        b_2$h hVar = (b_2$h) this.listener;
        TextInputLayout textInputLayout = hVar.this$0.a;
        AutoCompleteTextView autoCompleteTextView = null;
        // With no layout attached, the field stays null and the check below returns early.
        if (textInputLayout != null) {
            autoCompleteTextView = (AutoCompleteTextView) textInputLayout.getEditText();
        }
        // Only non-editable dropdowns get their end icon's accessibility importance toggled.
        if (autoCompleteTextView == null || autoCompleteTextView.getKeyListener() != null) {
            return;
        }
        CheckableImageButton checkableImageButton = hVar.this$0.c;
        WeakHashMap<View, f0_2> weakHashMap = y_2.a;
        // Passes 2 while exploration is enabled and 1 while it is disabled, together with the
        // button.
        y_2.d_2.s(checkableImageButton, enabled ? 2 : 1);
    }
}
