/*
 * Shows CallTypeItem rows, each with a title and an icon resource, inflated from call_item.
 * Tapping a row's parent layout creates a ContactOptionClickListener that receives this adapter
 * and the tapped item. The listener field is stored for that click path and is not called inside
 * this class.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.CallTypeItem;

import com.evredex.android.R;

import java.util.ArrayList;

public final class CallTypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CallTypeItem> items;
    public CallTypeListener listener;

    public CallTypeAdapter(Context context, ArrayList<CallTypeItem> items, CallTypeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface CallTypeListener {
    }

    /**
     * Caches the label, the icon and the clickable parent container of one call_item row.
     */
    public final class CallTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public ImageView typeIcon;
        public LinearLayout parentLayout;

        public CallTypeViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.txt_call_type);
            typeIcon = itemView.findViewById(R.id.img_call_type);
            parentLayout = itemView.findViewById(R.id.li_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new CallTypeViewHolder(inflater.inflate(R.layout.call_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CallTypeViewHolder viewHolder = (CallTypeViewHolder) holder;
        final CallTypeItem item = items.get(position);
        viewHolder.typeText.setText(item.title);
        // iconRes is a drawable resource id, so it is set directly on the ImageView without an
        // image loader.
        viewHolder.typeIcon.setImageResource(item.iconRes);
        // The click is attached to the li_parent container rather than to itemView, so taps are
        // handled on that container.
        viewHolder.parentLayout.setOnClickListener(new ContactOptionClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        // The count follows the list that was passed in. Changes to that list show only after the
        // adapter is notified, as RecyclerView requires.
        return items.size();
    }
}
