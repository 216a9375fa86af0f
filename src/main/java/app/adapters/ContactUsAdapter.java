/*
 * Lays out PromoBanner entries as contact options inflated from call_us_item. Each row has a title
 * that may carry a smaller appended subtitle, a description and an image. Each bind attaches a
 * ContactClickListener holding this adapter, the banner and the view holder; that listener reads
 * context and listener from here to start the ticket screen, dial a number or open a link. The
 * context must be a FragmentActivity for image loading and an Activity for the phone and link
 * actions.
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

import app.model2.PromoBanner;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

import com.evredex.android.R;

import java.util.ArrayList;

import listeners.ContactUsListener;

public final class ContactUsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<PromoBanner> items;
    /**
     * ContactClickListener casts this to CallUsListener when a ticket banner is tapped, so it must
     * be of that type whenever ticket banners are present.
     */
    public ContactUsListener listener;

    public ContactUsAdapter(ArrayList<PromoBanner> items, Context context, ContactUsListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    public final class ContactUsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView imageView;
        public TextView descText;

        public ContactUsViewHolder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(R.id.txt_contact_us_desc);
            titleText = itemView.findViewById(R.id.txt_contact_us_title);
            imageView = itemView.findViewById(R.id.img_contact_image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new ContactUsViewHolder(inflater.inflate(R.layout.call_us_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactUsViewHolder viewHolder = (ContactUsViewHolder) holder;
        PromoBanner item = items.get(position);
        TextView titleText = viewHolder.titleText;
        // The title is set followed by a space. The subtitle, when present, is appended after
        // it at 0.75 of the normal text size.
        titleText.setText(item.getTitle() + " ");
        // setText runs first, so the append adds to this row's new title and not to text left over
        // from a recycled binding. Only a null subtitle is skipped.
        if (item.getSubtitle() != null) {
            CharSequence subtitle = AppUtils.scaleText(item.getSubtitle(), 0.75F, false);
            titleText.append(subtitle);
        }
        viewHolder.descText.setText(item.getDescription());
        // The holder is passed along with the banner so the listener can query the row's adapter
        // position.
        viewHolder.itemView.setOnClickListener(new ContactClickListener(this, item, viewHolder));
        ImageLoader.load((FragmentActivity) context, item.getImage(), viewHolder.imageView, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
