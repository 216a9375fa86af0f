package app.callbacks;

import at.blogc.android.views.ExpandableTextView;

import com.evredex.android.R;
import com.evredex.android.activities.BaseShowProductActivity;

import app.ui2.AppUtils;

// Mirrors the expanded description state into the footer action view.
public final class ExpandableTextListener implements ExpandableTextView.OnExpandListener {
    public final BaseShowProductActivity activity;

    public ExpandableTextListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    // Collapsed state: offer "show more".
    @Override
    public void onCollapse(ExpandableTextView view) {
        activity.showAllDescImage.setRotation(270f);
        activity.showAllDescText.setText(AppUtils.getStringRes(R.string.showMore));
    }

    // Expanded state: offer "close".
    @Override
    public void onExpand(ExpandableTextView view) {
        activity.showAllDescText.setText(AppUtils.getStringRes(R.string.close));
        activity.showAllDescImage.setRotation(90f);
    }
}
