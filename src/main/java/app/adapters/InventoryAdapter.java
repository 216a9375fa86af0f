/*
 * Lists inventory entries as price rows, each price followed by the toman currency string. A tap
 * on a row is handled by an ItemCountClickListener made for that item.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import java.util.List;

import app.model2.InventoryItem;

public final class InventoryAdapter extends RecyclerView.Adapter {
    public List<InventoryItem> items;
    public InventoryListener listener;
    public Context context;

    public interface InventoryListener {
    }

    /**
     * The stored context is used both to inflate rows and to read the currency string.
     */
    public InventoryAdapter(Context context, List<InventoryItem> items, InventoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inventory, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InventoryViewHolder inventoryHolder = (InventoryViewHolder) holder;
        InventoryItem item = items.get(position);
        // Joins the price, a space and the localized R.string.toman text; for a price of 5000 the
        // text is "5000 " followed by that string.
        String priceText = item.getPrice() + " " + context.getString(R.string.toman);

        inventoryHolder.priceText.setText(priceText);
        // A fresh listener on each bind keeps a recycled row tied to the item it now shows.
        inventoryHolder.parentFrame.setOnClickListener(new ItemCountClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class InventoryViewHolder extends RecyclerView.ViewHolder {
        public TextViewWithDecimalPoint priceText;
        public FrameLayout parentFrame;

        public InventoryViewHolder(View view) {
            super(view);
            priceText = view.findViewById(R.id.txt_price);
            parentFrame = view.findViewById(R.id.frm_parent);
        }
    }
}
