/*
 * Clears the validation look of one AddTicketActivity input once its text changes. After each edit
 * it hides the given hint view and asks ticketController to drop the error background. That
 * background is reset on the enclosing frame when one was given, otherwise on the field itself.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evredex.android.activities.AddTicketActivity;

/**
 * CALLBACK: Clears validation states in {@link AddTicketActivity} when users edit inputs.
 *
 * ResponsibilityMethod Summary:
 * - afterTextChanged: resets hint visibility and input backgrounds after typing.
 *
 */
public final class AddTicketTextWatcher implements TextWatcher {
    public final AddTicketActivity activity;
    public final TextView hintView;
    /**
     * Taken from the inputFrame argument and may be null; in that case inputField gets the
     * background reset instead.
     */
    public final View anchorView;
    public final EditText inputField;

    public AddTicketTextWatcher(AddTicketActivity activity, TextView hintView, View inputFrame, EditText inputField) {
        this.activity = activity;
        this.hintView = hintView;
        this.anchorView = inputFrame;
        this.inputField = inputField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, deletions included, so the hint hides as soon as the user
        // types again; the other two watcher methods do nothing.
        hintView.setVisibility(View.GONE);
        if (anchorView != null) {
            activity.ticketController.setInputBackground(false, anchorView);
        } else {
            activity.ticketController.setInputBackground(false, inputField);
        }
    }
}
