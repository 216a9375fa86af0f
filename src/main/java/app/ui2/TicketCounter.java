package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.evredex.android.R;

/**
 * Keeps the number of ticket attachments within maxCount and tells the user when a selection
 * would go over it.
 */
public final class TicketCounter {
    public final View rootView;
    public int maxCount;
    public boolean overLimit;

    public TicketCounter(View rootView) {
        this.rootView = rootView;
    }

    public boolean isWithinLimit(int count) {
        overLimit = count > maxCount;
        showErrorText();
        return !overLimit;
    }

    public void showErrorText() {
        if (overLimit) {
            String message = String.format(AppUtils.getString(R.string.maxFileCountError), maxCount);
            Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void reset() {
        overLimit = false;
    }
}
