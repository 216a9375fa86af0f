/*
 * Forwards clicks on a TooltipFaqView's frame to its OnFaqClickListener, reading the field at
 * click time and doing nothing when it is null.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

public final class TooltipClickListener implements OnClickListener {
    public final TooltipFaqView owner;

    public TooltipClickListener(TooltipFaqView tooltipFaqView) {
        owner = tooltipFaqView;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onFaqClicked();
        }
    }
}
