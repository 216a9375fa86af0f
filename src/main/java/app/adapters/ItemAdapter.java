/*
 * Shows a list of mixed model objects as tappable rows with a title and reports each tap to an
 * OnItemClickListener. bindItem picks the title by testing the item against a fixed set of model
 * types and falls back to String.valueOf for anything else. With selectionEnabled set, a tap or a
 * selectById call stores a row position in selectedId and redraws the list, and bindItem gives
 * that row a green-bordered background and a visible tick. selectedId therefore holds a position
 * in items, not a model id.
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
import app.model.SettingItem;
import app.model2.ExpirationPolicy;
import app.model2.NamedId;
import app.model2.NamedItem;
import app.model2.Choice;
import app.model2.City;
import app.model2.SocialMedia;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Elements may be of any type; any outside the types tested in bindItem display their
     * String.valueOf text and get id 0 in selectById.
     */
    public List<Object> items;
    public Context context;
    /**
     * Called on every tap whether or not selection is enabled, so it must be non-null.
     */
    public OnItemClickListener listener;
    /**
     * Position of the highlighted row, or null when nothing is selected; consulted only while
     * selectionEnabled is true.
     */
    public Integer selectedId=null;
    /**
     * When false, taps only notify the listener and no row is ever highlighted, even after
     * selectById.
     */
    public boolean selectionEnabled;


    public ItemAdapter(Context context,List<Object> items,OnItemClickListener listener){
        this.context=context;
        this.items=items;
        this.listener=listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(context);
        View view= layoutInflater.inflate(R.layout.item_by_place_holder_with_tick,parent,false);
        ItemViewHolder itemViewHolder= new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void bindItem(final ItemViewHolder holder, int position){
        final Object item=items.get(position);
        holder.titleView.setText(item instanceof NamedItem ? ((NamedItem) item).getTitle()
                :item instanceof Choice ? ((Choice) item).getTitle()
                :item instanceof NamedId ? ((NamedId) item).getName()
                :item instanceof City ? ((City) item).getTitle()
                :item instanceof SettingItem ? ((SettingItem) item).title
                :item instanceof ExpirationPolicy ? ((ExpirationPolicy) item).getTitle()
                :item instanceof SocialMedia ? ((SocialMedia) item).getTitle():String.valueOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection changes, so during the call selectedId
                // still holds the previous row.
                listener.onItemClick(item);

                if (selectionEnabled){
                    selectedId=holder.getAdapterPosition();

                    // The whole list is redrawn so the previously highlighted row also loses its
                    // border and tick.
                    notifyDataSetChanged();
                }

            }
        });
        // Unselected defaults are applied on every bind so a recycled holder drops any highlight
        // left from its previous item.
        int visible= View.GONE;
        int drawableResource=R.drawable.ripple_white_r10;
        int id=holder.getAdapterPosition();

        // selectedId is unboxed to compare with the int position, which works only because the
        // null check runs first.
        if(selectionEnabled && selectedId != null && selectedId == id){
            drawableResource=R.drawable.ripple_white_r10_with_typical_green_border;
            visible=View.VISIBLE;


        }
            holder.iconView.setVisibility(visible);
            holder.containerLayout.setBackgroundResource(drawableResource);
    }
    // Selects the first row whose item carries the given id
    public final void selectById(int id){

        for (int index=0;index < items.size();index++){
            final Object item=items.get(index);
            // Items of unlisted types get id 0, so selectById(0) can match one; e.g. for a list
            // holding a String then a City with id 7, selectById(0) selects row 0 and
            // selectById(7) selects row 1.
            final int currentId=item instanceof NamedItem ? ((NamedItem) item).getId()
            :item instanceof Choice ? ((Choice) item).getId():
                    item instanceof NamedId ? ((NamedId) item).getId():
                            item instanceof City ?((City) item).getId():
                                    item instanceof SettingItem ? ((SettingItem)item).getId():
                                            item instanceof ExpirationPolicy ? ((ExpirationPolicy) item).getPolicyId():
                                                    item instanceof SocialMedia ? ((SocialMedia) item).getMediaId():0;
                                                    // On a match the row position, not the id, is
                                                    // stored; with no match selectedId and the display
                                                    // are left unchanged.
                                                    if(id == currentId){
                                                        selectedId=index;
                                                        notifyDataSetChanged();
                                                        return;
                                                    }
        }

    }
    public final class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout containerLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView=itemView.findViewById(R.id.img_selected);
            titleView=itemView.findViewById(R.id.txt_title);
            containerLayout=itemView.findViewById(R.id.li_parent);

        }
    }
    public interface OnItemClickListener{
        void onItemClick(Object item);
    }
}
