/*
 * Tooltip view holder that finds its frame, hint-button row and text views by id. A tap on the
 * hint row dismisses the tooltip through DismissClickListener.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

public final class TooltipViewHolder extends BaseTooltipView {

    public TooltipViewHolder(View view, BaseTooltipView.DismissListener dismissListener) {
        super(view, dismissListener);
        View hintLayout = this.hintLayout;
        // hintLayout is read after the superclass constructor returns, so it is non-null here only
        // if that constructor set it.
        if (hintLayout != null) {
            hintLayout.setOnClickListener(new DismissClickListener(this));
        }
    }

    @Override // app.ui2.BaseTooltipView
    public final void bindViews(View view) {
        // findViewById returns null for an id missing from the layout, so each of these fields may
        // be null.
        this.frameLayout = (FrameLayout) view.findViewById(R.id.frm_help);
        this.hintLayout = (LinearLayout) view.findViewById(R.id.li_tooltip_button);
        this.subtitleText = (TextView) view.findViewById(R.id.txt_tooltip_button);
        this.titleText = (TextView) view.findViewById(R.id.txt_tooltip_title);
        this.descriptionText = (TextView) view.findViewById(R.id.txt_tooltip_description);
    }
}
