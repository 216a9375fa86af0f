/*
 * Picker screen that passes each picked image, from the camera or the gallery alike, to
 * startImageCrop along with the host activity and the image Uri. It also exposes the stored
 * upload-settings row.
 */
package app.ui2;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.model2.Attachment;

public final class ImageUriHandler extends DatabaseInvoiceScreen {
    public ImageUriHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override // app.ui2.ImagePickerBase
    public final void onImagePicked(Attachment attachment, Uri uri) {
        com.bumptech.glide.g_2.startImageCrop(getHostActivity(), uri);
    }

    @Override // app.ui2.ImagePickerBase
    public final void onGalleryImagePicked(Attachment attachment, Uri uri) {
        com.bumptech.glide.g_2.startImageCrop(getHostActivity(), uri);
    }

    /**
     * The stored upload settings for receipts, the same row refreshFromDatabase shows.
     */
    public final app.model.StatsItem getSettings() {
        // The row is looked up fresh on every call through the application-context database
        // instance; nothing is cached on this object.
        return com.evredex.android.database.AppDatabase.getInstance(com.evredex.android.utils.MyApplication.appContext)
                .getDatabaseSettingDao().get();
    }
}
