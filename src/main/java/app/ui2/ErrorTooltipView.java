/*
 * Error-styled tooltip binding only the error title, description and frame, so it has no hint row
 * and no dismiss listener.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredex.android.R;

public final class ErrorTooltipView extends BaseTooltipView {

    @Override
    public final void bindViews(View root) {
        titleText = (TextView) root.findViewById(R.id.txt_tooltip_title_error);
        frameLayout = (FrameLayout) root.findViewById(R.id.frm_tooltip_error);
        descriptionText = (TextView) root.findViewById(R.id.txt_tooltip_description_error);
    }

    public ErrorTooltipView(View root) {
        super(root, null);
    }
}
