/*
 * Clears the domain error state as the domain input's text listener. Whether the text is empty or
 * starting to change, the error text is hidden and the input gets its default rounded background
 * back.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.BehSiteDomainActivity;

import app.ui2.AppUtils.TextChangeListener;

public final class DomainCallback implements TextChangeListener {

    public final BehSiteDomainActivity activity;

    public DomainCallback(final BehSiteDomainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isEmpty() {
        activity.errorText.setVisibility(View.GONE);
        activity.domainInput.setBackgroundResource(R.drawable.round_input_r10);
    }

    @Override
    public void onStart() {
        activity.errorText.setVisibility(View.GONE);
        activity.domainInput.setBackgroundResource(R.drawable.round_input_r10);
    }
}
