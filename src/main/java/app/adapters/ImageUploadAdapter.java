/*
 * Shows Attachment items as thumbnails in image_upload rows, loading each item's getThumb250 value
 * through ImageLoader into the row's image view. A tap anywhere on the row's frame goes through
 * ImageClickListener to ImageUploadListener.onRemove with the bound position. The context must be
 * a FragmentActivity because it is cast for image loading.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Attachment;
import app.ui2.ImageLoader;

import com.evredex.android.R;

import java.util.ArrayList;

public final class ImageUploadAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Attachment> items;
    public ImageUploadListener listener;

    public ImageUploadAdapter(Context context, ArrayList<Attachment> items, ImageUploadListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the index of the row whose frame was tapped. Updating items and notifying the
     * adapter is left to the implementer.
     */
    public interface ImageUploadListener {
        void onRemove(int position);
    }

    public final class ImageUploadViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frame;
        public ImageView imageView;

        public ImageUploadViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frm_parent);
            imageView = itemView.findViewById(R.id.img_fish);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new ImageUploadViewHolder(inflater.inflate(R.layout.image_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageUploadViewHolder viewHolder = (ImageUploadViewHolder) holder;
        final Attachment item = items.get(position);
        ImageLoader.load((FragmentActivity) context, item.getThumb250(), viewHolder.imageView, null);
        // The position is captured now. After the host removes an item, the remaining rows need
        // rebinding so that their captured indices still match the list.
        viewHolder.frame.setOnClickListener(new ImageClickListener(this,item,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
