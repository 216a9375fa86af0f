/*
 * Binds each ProductCategory to a row showing its title. onCreateViewHolder inflates the row with
 * the adapter's context, and CategoryViewHolder caches the title and delete views.
 * onBindViewHolder sets the title and attaches a RemoveSelectedCategoryClickListener built for
 * that position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.ProductCategory;

/**
 * Shows the selected categories with a delete icon on each. RemoveSelectedCategoryClickListener edits the
 * categories list directly.
 */
public final class SelectedCategoryAdapter extends RecyclerView.Adapter<SelectedCategoryAdapter.CategoryViewHolder>{

    /**
     * The same list object is changed in place by RemoveSelectedCategoryClickListener, and
     * getItemCount reads its current size, so any other change to it must also be reported to the
     * adapter.
     */
    public ArrayList<ProductCategory> categories;
    public Context context;

    public SelectedCategoryAdapter(ArrayList<ProductCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView deleteIcon;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
            deleteIcon = view.findViewById(R.id.img_delete);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int i) {
        ProductCategory category = this.categories.get(i);
        categoryViewHolder.title.setText(category.title);
        // The listener reads the category at i as soon as it is created, so i must be a valid
        // index into categories at bind time.
        categoryViewHolder.deleteIcon.setOnClickListener(new RemoveSelectedCategoryClickListener(this, i));
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.selected_product_categories_item, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
