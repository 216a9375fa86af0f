package crop.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import cropview.BaseCropImageView;

import java.util.Iterator;

public final class AspectRatioClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseCropImageView cropImageView = activity.J;

        // Each clicked view must be a ViewGroup whose first child is an AspectRatioTextView, or
        // the cast throws.
        AspectRatioTextView ratioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);

        // 이미 선택된 비율을 다시 누르면 가로/세로를 뒤바꿈
        if (view.isSelected()) {
            // When m is 0 the values stay as they are; otherwise o and p swap and m becomes o / p,
            // e.g. 4 and 3 become 3 and 4, m = 0.75.
            if (ratioTextView.m != 0) {
                float cRatio = ratioTextView.o;
                ratioTextView.o = ratioTextView.p;
                ratioTextView.p = cRatio;
                ratioTextView.m = ratioTextView.o / ratioTextView.p;
            }
            ratioTextView.e();
        }

        cropImageView.setTargetAspectRatio(ratioTextView.m);
        cropImageView.setImageToWrapCropBounds(true);

        // Only a newly picked option changes the selection, leaving exactly that wrapper selected
        // in R.
        if (!view.isSelected()) {
            Iterator iterator = activity.R.iterator();

            ViewGroup selectedWrapper;

            while (iterator.hasNext()) {
                selectedWrapper = (ViewGroup) iterator.next();
                selectedWrapper.setSelected(selectedWrapper == view);
            }
        }
    }
}
