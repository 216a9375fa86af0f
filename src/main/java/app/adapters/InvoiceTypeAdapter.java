/*
 * Shows the invoice types a user can pick, each row with a title, a subtitle and an icon loaded
 * through ImageLoader. A tap on a row goes through TypeItemClickListener to
 * InvoiceTypeSelectListener.onTypeSelected with that row's SubtitledItem. The hosting screen then
 * decides what happens next.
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

import com.evredex.android.R;

import java.util.List;

import app.model.SubtitledItem;
import app.ui2.ImageLoader;

public final class InvoiceTypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SubtitledItem> items;
    public InvoiceTypeSelectListener listener;

    public InvoiceTypeAdapter(Context context, List<SubtitledItem> items, InvoiceTypeSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the chosen type, once per tap, with the item bound to the tapped row.
     */
    public interface InvoiceTypeSelectListener {
        void onTypeSelected(SubtitledItem item);
    }

    public final class InvoiceTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView icon;

        public InvoiceTypeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_invoice_type);
            title = itemView.findViewById(R.id.txt_title);
            subtitle = itemView.findViewById(R.id.txt_subtitle);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_invoice_or_product_type_item, parent, false);
        return new InvoiceTypeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceTypeViewHolder typeHolder = (InvoiceTypeViewHolder) holder;
        SubtitledItem item = items.get(position);

        typeHolder.title.setText(item.title);
        typeHolder.subtitle.setText(item.subTitle);
        // The context must be a FragmentActivity for this cast. No load listener is passed for the
        // icon.
        ImageLoader.load((FragmentActivity) context, item.image, typeHolder.icon, null);

        // Each bind creates a new click listener that captures the current item, so a recycled row
        // reports the item it now shows.
        typeHolder.itemView.setOnClickListener(new TypeItemClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
