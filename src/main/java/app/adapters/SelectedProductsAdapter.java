/*
 * Shows a row of Attachment thumbnails. Each tile is sized through AppUtils.setItemSize, gets the
 * item's 250 thumbnail URL loaded into its image, and carries a SaveProductClickListener holding
 * the adapter, the item and the holder. Every row inflates the same layout regardless of view
 * type.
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

import app.model2.Attachment;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

public final class SelectedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<Attachment> items;
  public Context context;
  public SelectedProductsListener listener;

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Attachment item = items.get(position);

    AppUtils.setItemSize(viewHolder.itemView, context, 64, 5f);

    SelectedProductViewHolder holder = (SelectedProductViewHolder)viewHolder;

    viewHolder.getAdapterPosition();

    // The cast requires a FragmentActivity context; the image is loaded only by URL, with no
    // local-URI fallback as in ImageListAdapter.
    ImageLoader.load(
            (FragmentActivity)context,
            item.getThumb250(),
            holder.productImage,
            null
    );

    // A new listener per bind, so it refers to this row's current item and holder.
    holder.itemView.setOnClickListener(new SaveProductClickListener(
            SelectedProductsAdapter.this,
            item,
            holder));

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.selected_products_image_item,parent,false);
    SelectedProductViewHolder viewHolder = new SelectedProductViewHolder(view);
    return viewHolder;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * The caller's list is kept itself, so getItemCount follows changes made to it.
   */
  public SelectedProductsAdapter(Context context, List<Attachment> items, SelectedProductsListener listener) {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  public interface SelectedProductsListener {
  }

  public final class SelectedProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;

    public SelectedProductViewHolder(View itemView) {
      super(itemView);
      productImage = (ImageView)itemView.findViewById(R.id.img_product_image);
    }
  }
}
