/*
 * onRemove removes nothing: it opens the image viewer at the given position over the activity's
 * license images, passing 13 along with them.
 */
package app.callbacks;

import app.adapters.ImageUploadAdapter;
import com.evredex.android.activities.MyShopInformationActivity;

public final class MyShopProductClickListener implements ImageUploadAdapter.ImageUploadListener {
    public final MyShopInformationActivity activity;

    public MyShopProductClickListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemove(int position) {
        MyShopInformationActivity activity = this.activity;
        activity.openImagesViewer(position, 13, activity.licenseImages);
    }
}
