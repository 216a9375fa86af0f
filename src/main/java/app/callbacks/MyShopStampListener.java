package app.callbacks;

import android.net.Uri;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;
import app.ui2.AppUtils;
import app.ui2.ImageResizer;

/**
 * CALLBACK: Handles the invoice stamp upload triggered by {@link MyShopInformationActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onImageLoaded: shows a loader and starts the stamp upload.
 * - onLoadFailed: no-op.
 * - onStart: no-op.
 *
 */
public final class MyShopStampListener implements ImageResizer.ImageLoadListener {
    public final MyShopInformationActivity activity;
    public MyShopStampListener(MyShopInformationActivity activity) {this.activity = activity;}

    @Override
    public void onStart() {
    }

    /**
     * Shows the stamp loader and starts the upload.
     *
     * @param uri image URI ready for upload
     */
    @Override
    public void onUriSelected(Uri uri) {
        // The loader is shown before the upload starts.
        AppUtils.setLoaderVisible(activity.addStampLoader,true);
        // The signature and certificate listeners share uploadPanel and set 12 and 11. The type is
        // therefore set on every call, before startUpload().
        activity.uploadPanel.uploadType = 13;
        activity.uploadPanel.startUpload(uri,R.string.stampWithoutColon);
    }


    @Override
    public void onFailure() {

    }
}
