/*
 * Binds a list of ContentItem entries into rows inflated from about_us_item. Each row shows a
 * title, an image and, when the item has child items, a nested RecyclerView of links built with
 * SocialLinkAdapter. A tap on a row goes to an AboutUsClickListener, which holds this adapter and
 * the bound item and reads the listener field to reach the hosting screen. The context passed in
 * is cast to FragmentActivity for image loading, so it must be one.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentItem;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

import com.evredex.android.R;

import java.util.List;

public final class AboutUsAdapter extends RecyclerView.Adapter {
    public AboutUsListener listener;
    public Context context;
    public List<ContentItem> items;

    public AboutUsAdapter(Context context, List<ContentItem> items, AboutUsListener listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
    }

    public interface AboutUsListener {
    }

    /**
     * Looks up the nested list, title and image views once per inflated row, so each later bind
     * reuses them instead of searching the view tree again.
     */
    public final class AboutUsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView socialList;
        public TextView titleText;
        public ImageView imageView;

        public AboutUsViewHolder(View itemView) {
            super(itemView);
            socialList = itemView.findViewById(R.id.rec_social);
            titleText = itemView.findViewById(R.id.txt_title);
            imageView = itemView.findViewById(R.id.img_sample);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new AboutUsViewHolder(inflater.inflate(R.layout.about_us_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AboutUsViewHolder viewHolder = (AboutUsViewHolder) holder;
        ContentItem item = items.get(position);
        // Null entries skip the whole block, so no view of that row is updated during this bind.
        if (item != null) {
            viewHolder.titleText.setText(item.title);
            ImageLoader.load((FragmentActivity) context, item.image, viewHolder.imageView, null);
            // A new SocialLinkAdapter is built on every bind. In the other branch the list is set
            // to GONE, so a recycled row that showed links before takes no space for them.
            if (AppUtils.hasItems(item.items)) {
                SocialLinkAdapter adapter = new SocialLinkAdapter(item.items, context);
                androidx.appcompat.widget.b0_2.j(0, viewHolder.socialList);
                viewHolder.socialList.setAdapter(adapter);
                viewHolder.socialList.setVisibility(View.VISIBLE);
            } else {
                viewHolder.socialList.setVisibility(View.GONE);
            }
            // A new listener is created on each bind, so a recycled row's click always refers to
            // the item it now shows.
            viewHolder.itemView.setOnClickListener(new AboutUsClickListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
