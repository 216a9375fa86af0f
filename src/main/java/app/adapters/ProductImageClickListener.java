/*
 * Opens the full-screen image gallery when a product image is tapped, starting at the tapped
 * image. It reaches the showing activity through the adapter's listener, takes the visible
 * attachments from that activity's images adapter, finds the tapped one by id and starts
 * ShowImagesActivity with the list, the start position and a type extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.BaseShowProductActivity;
import com.evredex.android.activities.ShowImagesActivity;
import app.callbacks.ShowProductImageClickListener;
import app.model2.Attachment;
import app.ui2.IntentFactory;

import java.util.ArrayList;

public final class ProductImageClickListener implements View.OnClickListener {

    public final ProductImageAdapter host;

    public final Attachment product;



    @Override
    public void onClick(View view) {

        // Read at click time, so whichever listener the adapter holds when tapped is used.
        final ProductImageAdapter.OnImageClickListener imageClickListener=host.listener;
        // The adapter's listener must be a ShowProductImageClickListener, or the cast throws.
        ShowProductImageClickListener imageClickListener1= (ShowProductImageClickListener) imageClickListener;
       final Attachment attachment=product;
       final BaseShowProductActivity activity=imageClickListener1.activity;
        final ArrayList<Attachment> allItems = activity.imagesAdapter.getVisibleItems();
        // Position of the clicked image in the gallery, first image if not found
        int index = 0;
        final ArrayList<Attachment> items = activity.imagesAdapter.getVisibleItems();
        for (int n = 0; n < items.size(); n++) {
            // Matching by id rather than reference finds the position even when the list holds a
            // different but equal-id object; e.g. ids 4, 9, 12 with a tap on 9 start the gallery
            // at position 1.
            if (attachment.getId() == items.get(n).getId()) {
                index = n;
                break;
            }
        }
      final int position=index;
        final Intent intent = IntentFactory
                .createImageListIntent(
                        activity.activity,
                        ShowImagesActivity.class,
                        allItems,
                        position,
                        false);
        intent.putExtra("type",0);
        activity.startActivity(intent);

    }

    public ProductImageClickListener(ProductImageAdapter host,Attachment product, int index) {
        this.host=host;

        this.product = product;
    }

}
