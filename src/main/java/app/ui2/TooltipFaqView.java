/*
 * Wraps a FAQ tooltip in a parent view: it finds the frame and title, lets callers set the title,
 * and routes frame clicks through a TooltipClickListener to the OnFaqClickListener. The listener
 * field is public and read on each click, so replacing it later takes effect, and null turns the
 * callback off.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredex.android.R;

public final class TooltipFaqView {

    public View rootView;
    public FrameLayout faqFrame;
    public TextView faqTitle;
    public OnFaqClickListener listener;

    public TooltipFaqView(final View parentView, OnFaqClickListener listener) {
        this.listener = listener;
        this.rootView = parentView;
        faqFrame = this.rootView.findViewById(R.id.frm_tooltip_faq);
        faqTitle = this.rootView.findViewById(R.id.txt_tooltip_faq_title);

        faqFrame.setOnClickListener(new TooltipClickListener(this));
    }

    public void setTitle(String title) {
        faqTitle.setText(title);
    }

    public interface OnFaqClickListener {
        /**
         * This callback will be invoked when the FAQ (Frequently Asked Questions) view is clicked.
         *
         */
        void onFaqClicked();
    }
}
