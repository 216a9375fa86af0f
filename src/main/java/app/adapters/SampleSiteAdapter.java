/*
 * Lists sample websites, each row tinted with the site's own colour and showing an icon loaded
 * from its URI. A tap goes to WebsiteClickListener, which opens the site's link using this
 * adapter's context as the Activity.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.SampleSite;
import app.ui2.ImageLoader;

public final class SampleSiteAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SampleSite> sites;

    public SampleSiteAdapter(List<SampleSite> sites, Context context) {
        this.sites = sites;
        this.context = context;
    }

    public final class SampleSiteViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrowIcon;
        public ImageView icon;
        public TextView title;

        public SampleSiteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_sampleTitle);
            arrowIcon = itemView.findViewById(R.id.img_arrow);
            icon = itemView.findViewById(R.id.img_icon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_beh_site_item, parent, false);
        return new SampleSiteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SampleSiteViewHolder siteHolder = (SampleSiteViewHolder) holder;
        SampleSite site = sites.get(position);

        siteHolder.title.setText(site.getTitle());
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on anything it can't parse, so getColor must return such a value. The same colour tints
        // both the title and the arrow.
        siteHolder.title.setTextColor(Color.parseColor(site.getColor()));
        siteHolder.arrowIcon.setColorFilter(Color.parseColor(site.getColor()));

        // Builds a Uri from the icon string and loads it with loadUri. The context must be a
        // FragmentActivity for this cast.
        ImageLoader.loadUri((FragmentActivity) context, Uri.parse(site.getIcon()), siteHolder.icon, null);

        // Each bind installs a listener that captures this row's site.
        siteHolder.itemView.setOnClickListener(new WebsiteClickListener(this, site));
    }

    @Override
    public final int getItemCount() {
        return sites.size();
    }
}
