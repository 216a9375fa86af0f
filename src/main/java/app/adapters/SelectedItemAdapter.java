/*
 * Shows a list of strings as tappable rows and passes the tapped string to an OnItemClickListener.
 * A tap does not change the selection itself; a caller sets selectedValue and refreshes, and
 * bindItem then marks the row whose text equals it with a check icon and a bordered background and
 * gives all other rows the plain look.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.List;

public class SelectedItemAdapter extends RecyclerView.Adapter {
    public List<String> items;
    public Context context;
    public OnItemClickListener listener;
    /**
     * Compared with equals, so every row with the same text is highlighted; while it is null,
     * bindItem leaves icon and background as the layout or an earlier bind set them.
     */
    public String selectedValue;



    public SelectedItemAdapter(Context context, List<String> items, OnItemClickListener listener){
        this.context=context;
        this.items=items;
        this.listener=listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(context);
        View view= layoutInflater.inflate(R.layout.selected_item,parent,false);
        SelectedViewHolder selectedViewHolder= new SelectedViewHolder(view);
        return selectedViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectedViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void bindItem(SelectedViewHolder holder , int position){
        final String selectedItem=items.get(position);
        holder.titleView.setText(selectedItem);
        // A new listener on each bind carries the string currently shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Only reports the tap; updating selectedValue is left to the listener's owner.
            listener.onItemClick(selectedItem);
            }
        });
        // Highlights the row matching the current selection
        if (selectedValue != null){
            // equals is called on the row's string, so list entries must be non-null once a
            // selection is set.
            if (selectedItem.equals(selectedValue)){
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.container.setBackground(androidx.core.content
                        .ContextCompat
                        .getDrawable(MyApplication.appContext,R.drawable.ripple_gray9_with_stroke_primary_r10));
            }
            else{
                holder.checkIcon.setVisibility(View.GONE);
                holder.container.setBackground(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext,R.drawable.ripple_white_r10));

            }
        }
    }
    public final class SelectedViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public ImageView checkIcon;
        public TextView titleView;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.li_parent);
            checkIcon=itemView.findViewById(R.id.img_selected);
            titleView=itemView.findViewById(R.id.txt_title);

        }
    }
    public interface OnItemClickListener{
        void onItemClick(String item);
    }

}
