/*
 * Shows a row of social-media logos loaded through ImageLoader. Rows that have a link open it on
 * tap through ActivityLinkClickListener, which reads this adapter's context as the Activity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.SocialMedia;
import app.ui2.ImageLoader;

public final class SocialLinkAdapter extends RecyclerView.Adapter {
    public List<SocialMedia> socials;
    /**
     * Must be a FragmentActivity for the ImageLoader cast, and it is also cast to Activity when a
     * link is opened.
     */
    public Context context;

    public SocialLinkAdapter(List<SocialMedia> socials, Context context) {
        this.socials = socials;
        this.context = context;
    }

    public final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;

        public SocialLinkViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_social);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.about_us_social_item, parent, false);
        return new SocialLinkViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialLinkViewHolder socialLinkViewHolder = (SocialLinkViewHolder) holder;
        SocialMedia social = socials.get(position);

        // The context is cast to FragmentActivity, and no load listener is passed.
        ImageLoader.load((FragmentActivity) context, social.getImage(), socialLinkViewHolder.logo, null);

        // Rows whose link is null get no click listener. Clearing the listener explicitly stops a
        // recycled row from keeping the previous item's listener and opening the wrong link.
        if (social.getLink() != null) {
            socialLinkViewHolder.itemView.setOnClickListener(new ActivityLinkClickListener(this, social));
        } else {
            socialLinkViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        return socials.size();
    }
}
