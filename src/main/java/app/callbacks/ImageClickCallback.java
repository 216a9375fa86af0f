/*
 * When an image in the upload list reports onRemove, opens ShowImagesActivity instead of removing
 * anything. The intent lists the host's fishList, starts at the reported position and carries the
 * extra type set to 6.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.ShowImagesActivity;

import app.adapters.ImageUploadAdapter;
import app.ui2.IntentFactory;

public final class ImageClickCallback implements ImageUploadAdapter.ImageUploadListener {

    public final BaseShowInvoiceActivity host;

    public ImageClickCallback(final BaseShowInvoiceActivity host) {
        this.host = host;
    }

    @Override
    public void onRemove(int position) {
        final Intent i = IntentFactory.createImageListIntent(host.activity,
                ShowImagesActivity.class, host.fishList, position, false);
        i.putExtra("type", 6);
        host.startActivity(i);
    }
}
