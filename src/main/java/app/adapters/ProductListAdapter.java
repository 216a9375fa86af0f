/*
 * Binds each product to a row built from one layout, showing its title and either its cover
 * thumbnail or a fallback image, and sets the row's click action from the list type.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;
import com.evredex.android.R;

import java.util.List;

import app.model2.Product;
import app.ui2.ImageLoader;

/**
 * Lists products with their cover and title. In the product manager list a row opens the product
 * (onItemClick); in the "add_product" list a row picks it (onItemSelected).
 */
public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductHolder> {
    /**
     * Only the exact text "add_product" selects on tap. Any other value, null included, opens the
     * product instead.
     */
    public final String listType;
    public final List<Product> products;
    public final Activity activity;
    public final ProductClickListener listener;

    /**
     * Every method has an empty default, so implementers override only what they use. Rows here
     * call onItemClick directly, and onItemSelected through ProductSelectClickListener.
     */
    public interface ProductClickListener {
        default void onItemClick(Product product) {
        }

        default void onItemSelected(Product product) {
        }

        default void onRefresh() {
        }

        default void onEmpty() {
        }

        default void onAction() {
        }
    }

    public static final class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ProductHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_product);
            title = itemView.findViewById(R.id.txt_product_title);
        }
    }

    /**
     * The list is stored as given, so callers that change it must notify the adapter themselves.
     */
    public ProductListAdapter(String listType, List<Product> products, Activity activity, ProductClickListener listener) {
        this.listType = listType;
        this.products = products;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(activity).inflate(R.layout.product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        Product product = products.get(position);
        holder.title.setText(product.getTitle());
        if (product.hasCover()) {
            // The cast means the activity must be a FragmentActivity whenever a product has a
            // cover.
            ImageLoader.load((FragmentActivity) activity, product.getCover().getThumb250(), holder.image, null);
        } else {
            // Without a cover, the image view and the product's service flag are passed to h_2.v
            // instead.
            h_2.v(holder.image, product.isService());
        }
        if ("add_product".equals(listType)) {
            holder.itemView.setOnClickListener(new ProductSelectClickListener(this, product));
        } else {
            // The lambda captures the product bound here. The listener must not be null once a row
            // can be tapped.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(product));
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
