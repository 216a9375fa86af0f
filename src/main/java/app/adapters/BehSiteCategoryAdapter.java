/*
 * Shows product categories as RecyclerView rows, each with a title, a product count and a
 * published or unpublished label. The adapter's fixed display mode picks which extra holder views
 * appear and which background the row uses. A click on a row goes to a new CategoryClickListener
 * built during each bind, which carries the category shown in that row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ProductCategory;
import app.ui2.AppUtils;
import app.ui2.BaseViewHolder;

import com.evredex.android.R;

import java.util.ArrayList;

public final class BehSiteCategoryAdapter extends RecyclerView.Adapter {

	public final Context context;
	/**
	 * Layout variant applied on every bind: 2 shows the actions and more views on a white ripple,
	 * and 1 shows the left view on a gray right-rounded ripple with actions hidden. Any other
	 * value leaves those views as inflated.
	 */
	public final int displayMode;
	public OnCategoryClickListener listener;
	public final ArrayList<ProductCategory> categories;

	public BehSiteCategoryAdapter(ArrayList<ProductCategory> categories, Context context, int displayMode, OnCategoryClickListener listener) {
		this.categories = categories;
		this.context = context;
		this.displayMode = displayMode;
		this.listener = listener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.beh_site_category_item, parent, false);
		return new CategoryViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryViewHolder item = (CategoryViewHolder) holder;

		ProductCategory currentItem = categories.get(position);
		// The visibility changes depend only on the adapter-wide mode, so every row of one adapter
		// gets the same treatment.
		if (displayMode == 2) {
			item.actionsView.setVisibility(View.VISIBLE);
			item.moreView.setVisibility(View.VISIBLE);
			item.containerView.setBackgroundResource(R.drawable.ripple_white_r10);
		} else if (displayMode == 1) {
			item.leftView.setVisibility(View.VISIBLE);
			item.containerView.setBackgroundResource(R.drawable.ripple_gray9_right_redius_r10);
			item.actionsView.setVisibility(View.GONE);
		}

		item.name.setText(currentItem.title);

		// The count and the localized word are joined with a space: a count of 12 is shown as "12"
		// followed by a space and the product string.
		String productCount = currentItem.productCount + " " + AppUtils.getString(R.string.product);
		item.productCount.setText(productCount);

		// Both branches set the text, so a recycled row never keeps the previous category's
		// status.
		if (currentItem.published) {
			item.publishedStatus.setText(AppUtils.getString(R.string.enableWithBraces));
		}
		else {
			item.publishedStatus.setText(AppUtils.getString(R.string.disableWithBraces));
		}

		// Passes the holder's current adapter position as RecyclerView reports it, not the
		// position argument.
		item.updateSelection(item.getAdapterPosition());
		// The listener is rebuilt on each bind so it always refers to the category this row now
		// shows.
		item.itemView.setOnClickListener(new CategoryClickListener(this, currentItem));
	}

	@Override
	public final int getItemCount() {
		return categories.size();
	}

	/**
	 * actionsView, moreView, containerView and leftView, used in onBindViewHolder, are inherited
	 * from BaseViewHolder.
	 */
	public final class CategoryViewHolder extends BaseViewHolder {
		public TextView name;
		public TextView publishedStatus;
		public TextView productCount;

		public CategoryViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.txt_category_name);
			publishedStatus = itemView.findViewById(R.id.txt_published_status);
			productCount = itemView.findViewById(R.id.txt_product_count);
		}
	}

	/**
	 * Declares no methods; the adapter only keeps the instance it is given.
	 */
	public interface OnCategoryClickListener {
	}
}
