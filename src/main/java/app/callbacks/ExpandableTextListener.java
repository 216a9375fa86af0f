package app.callbacks;

import at.blogc.android.views.ExpandableTextView;

import com.evredex.android.R;
import com.evredex.android.activities.BaseShowProductActivity;

import app.ui2.AppUtils;

// Mirrors the expanded description state into the footer action view.
public final class ExpandableTextListener implements ExpandableTextView.a_2 {
    public final BaseShowProductActivity activity;

    public ExpandableTextListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    // Collapsed state: offer "show more".
    @Override
    public void b() {
        activity.showAllDescImage.setRotation(270f);
        activity.showAllDescText.setText(AppUtils.getStringRes(R.string.showMore));
    }

    // Expanded state: offer "close".
    @Override
    public void a() {
        activity.showAllDescText.setText(AppUtils.getStringRes(R.string.close));
        activity.showAllDescImage.setRotation(90f);
    }
}
