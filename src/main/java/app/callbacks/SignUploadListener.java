package app.callbacks;

import android.net.Uri;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;
import app.ui2.AppUtils;
import app.ui2.ImageResizer;

/**
 * CALLBACK: Wires {@link MyShopInformationActivity} to signature uploads.
 *
 * ResponsibilityMethod Summary:
 * - onImageLoaded: shows the loader and starts the signature upload.
 * - onLoadFailed: no-op.
 * - onStart: no-op.
 *
 */
public final class SignUploadListener implements ImageResizer.ImageLoadListener {
    public final MyShopInformationActivity activity;
    public SignUploadListener(MyShopInformationActivity activity){this.activity = activity;}

    @Override
    public void onStart() {
    }

    /**
     * Shows the signature loader and starts the upload.
     *
     * @param uri image URI to upload
     */
    @Override
    public void onUriSelected(Uri uri) {
        // The loader is shown before the upload starts.
        AppUtils.setLoaderVisible(activity.addSignLoader,true);
        // The stamp and certificate listeners share uploadPanel and set 13 and 11. The type is
        // therefore set on every call, before startUpload().
        activity.uploadPanel.uploadType = 12;
        activity.uploadPanel.startUpload(uri,R.string.signWithoutColon);
    }


    @Override
    public void onFailure() {

    }
}
