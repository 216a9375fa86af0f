/*
 * Shows a list of ProductCategory entries in a RecyclerView, one row per category displaying only
 * its title. onCreateViewHolder inflates each row and keeps its title view in a
 * CategoryViewHolder, and onBindViewHolder fills that view from the list by position. The
 * constructor stores the caller's list itself, so later edits to it appear only after the adapter
 * is notified.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import app.model2.ProductCategory;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter{
    /**
     * Drives both the row count and the bound titles; it must be non-null because getItemCount
     * calls size on it.
     */
    public ArrayList<ProductCategory> categories;

    public CategoryAdapter(ArrayList categories){
        this.categories=categories;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.show_product_category_item,parent,false);
        CategoryViewHolder categoryViewHolder=new CategoryViewHolder(view);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder=(CategoryViewHolder) holder;
        ProductCategory category=categories.get(position);
        categoryViewHolder.titleView.setText(category.title);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
    public final class CategoryViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text and repeats no view search.
            titleView=itemView.findViewById(R.id.txt_title);
        }
    }
}
