/*
 * Base for the app's bottom sheets. It applies the bottom sheet style when the dialog is built,
 * keeps the sheet's BottomSheetBehavior once the view exists, and expands the sheet each time it
 * starts. Subclasses that override onViewCreated must call super, or onStart finds no behavior.
 */
package app.invoice.sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredex.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base class for bottom sheets: applies the bottom sheet style and expands the sheet when it starts.
 */
public class BottomSheetBase extends BottomSheetDialogFragment {
    public BottomSheetBehavior sheetBehavior;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle has to run before super.onCreateDialog, because the dialog takes its theme when
        // it is built.
        setStyle(STYLE_NO_FRAME, R.style.bottomSheetStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so sheetBehavior is set by now and the sheet opens
        // fully expanded rather than peeking.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The behavior belongs to the view's parent container, not to the inflated content view
        // itself.
        sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
    }
}
