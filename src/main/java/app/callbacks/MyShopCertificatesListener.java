package app.callbacks;

import android.net.Uri;
import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import app.ui2.AppUtils;
import app.ui2.ImageResizer;

/**
 * CALLBACK: Manages certificate uploads inside {@link MyShopInformationActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onImageLoaded: checks count limits, updates UI loaders, and starts the upload.
 * - onLoadFailed: placeholder kept from {@link ImageResizer.ImageLoadListener}.
 * - onStart: placeholder kept from {@link ImageResizer.ImageLoadListener}.
 *
 */
public final class MyShopCertificatesListener implements ImageResizer.ImageLoadListener {
    public final MyShopInformationActivity activity;

    public MyShopCertificatesListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    /**
     * Validates the current certificate count and uploads the image if allowed.
     *
     * @param uri image URI ready for upload
     */
    @Override
    public void onUriSelected(Uri uri) {
        // The check below is strict. For example, with a limit of 3 and 3 images, the snackbar
        // shows and nothing is uploaded.
        final int limit = AppDatabase.getInstance(MyApplication.appContext).getGeneralUploadSettingDao().get().count;
        if (activity.licenseImages.size() < limit) {
            // With no certificates yet, the empty-state loader is shown. Otherwise the full layout
            // and its own progress view are shown.
            if (activity.licenseImages.isEmpty()) {
                AppUtils.setLoaderVisible(activity.addLicenseLoader, true);
                activity.addLicenseLoader.setVisibility(View.VISIBLE);
                activity.addLicenseFullLayout.setVisibility(View.GONE);
                AppUtils.setLoading(activity.addLicenseLoader2, false);
            } else {
                activity.addLicenseFullLayout.setVisibility(View.VISIBLE);
                AppUtils.setTint(activity.deleteLicenseButton, R.color.colorPrimaryLight);
                activity.addLicenseLoader.setVisibility(View.GONE);
                AppUtils.setLoading(activity.addLicenseLoader2, true);
                AppUtils.setLoaderVisible(activity.addLicenseLoader, false);
            }
            // The signature and stamp listeners share uploadPanel and set 12 and 13. The type is
            // therefore set on every call, before startUpload().
            activity.uploadPanel.uploadType = 11;
            activity.uploadPanel.startUpload(uri, R.string.certificatesWithoutColon);
        } else {
            // The limit is passed to String.format, so the message string needs one integer
            // placeholder.
            AppUtils.showSnackbar(String.format(AppUtils.getString(R.string.invalidMediaCountError), limit), activity.activity);
        }
    }


    @Override
    public void onFailure() {

    }
}
