package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evredex.android.activities.TicketRepliesActivity;

/**
 * CALLBACK: Hides validation styles once the user edits the reply message.
 *
 * ResponsibilityMethod Summary:
 * - afterTextChanged: clears error text/background from {@link TicketRepliesActivity}.
 *
 */
public final class TicketRepliesTextWatcher implements TextWatcher {
    public final TicketRepliesActivity activity;
    public TicketRepliesTextWatcher(TicketRepliesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any edit, even one that empties the box, hides subjectError and the error background.
     * Nothing is re-validated here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.subjectError.setVisibility(View.GONE);
        activity.setErrorBackground(false, activity.textBox);
    }
}
