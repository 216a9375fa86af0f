/*
 * Shows a product's images in a staggered grid where the first image is the large cover and the
 * rest are small tiles. Items at indexes 1 and 5 stay in the data but are hidden. getVisibleItems
 * returns the same list without them, so both follow the same skip rule. Tile sizes come from the
 * screen width, and each tap goes to a ProductImageClickListener together with the item and its
 * position. The context must be a FragmentActivity.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model2.Attachment;
import app.ui2.ImageLoader;

import com.evredex.android.R;

import java.util.ArrayList;

public final class ProductImageAdapter extends RecyclerView.Adapter {

	public Context context;
	public ArrayList<Attachment> items;
	public OnImageClickListener listener;

	public ProductImageAdapter(ArrayList<Attachment> items, Context context, OnImageClickListener listener) {
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.show_product_image_item, parent, false);
		return new ImageViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageViewHolder holderView = (ImageViewHolder) holder;
		Attachment currentItem = items.get(position);

		// Indexes 1 and 5 are set to GONE, and the else branch restores visibility for recycled
		// holders. getVisibleItems must skip the same indexes.
		if (position == 1 || position == 5) {
			holderView.itemView.setVisibility(View.GONE);
		} else {
			holderView.itemView.setVisibility(View.VISIBLE);
		}

		boolean isCover = position == 0;
		// The cover loads the 500 thumbnail, while the other tiles load the 250 one.
		String url = isCover ? currentItem.getThumb500() : currentItem.getThumb250();
		ImageLoader.load((FragmentActivity) context, url, holderView.image, null);

		// The cast requires the RecyclerView to use a StaggeredGridLayoutManager.
		ViewGroup.LayoutParams layoutParams = holderView.itemView.getLayoutParams();
		// The cover is square at about 36% of the screen width and the others at 18%, so two small
		// tiles roughly match one cover side.
		if (position == 0) {
			((StaggeredGridLayoutManager.LayoutParams)layoutParams).height = computeLargeSize();
			((StaggeredGridLayoutManager.LayoutParams)layoutParams).width = computeLargeSize();
			holderView.itemView.setLayoutParams(layoutParams);
		} else {
			((StaggeredGridLayoutManager.LayoutParams)layoutParams).height = computeSmallSize();
			((StaggeredGridLayoutManager.LayoutParams)layoutParams).width = computeSmallSize();
			holderView.itemView.setLayoutParams(layoutParams);
		}

		// Only the cover shows the cover badge frame; other rows hide it so a recycled cover
		// holder does not keep it.
		if (position == 0) {
			holderView.coverFrame.setVisibility(View.VISIBLE);
		} else {
			holderView.coverFrame.setVisibility(View.GONE);
		}

		holderView.itemView.setOnClickListener(new ProductImageClickListener(this, currentItem, position));
	}

	/**
	 * On a 1080 px wide screen this gives 1080 × 0.359 = 387.72, truncated to 387.
	 */
	public final int computeLargeSize() {
		Activity activity = (FragmentActivity) context;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return (int) (displayMetrics.widthPixels * .359F);
	}

	/**
	 * On a 1080 px wide screen this gives 1080 × 0.18 = 194.4, truncated to 194.
	 */
	public final int computeSmallSize() {
		Activity activity = (FragmentActivity) context;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return (int) (displayMetrics.widthPixels * .18F);
	}

	/**
	 * Keeps the original order and leaves out indexes 1 and 5. Seven items give indexes 0, 2, 3, 4
	 * and 6. Lists with two items or fewer lose nothing at index 5.
	 */
	public final ArrayList<Attachment> getVisibleItems() {
		ArrayList<Attachment> result = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			Attachment item = items.get(i);
			if (i != 1 && i != 5) {
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	public final class ImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;
		public FrameLayout coverFrame;

		public ImageViewHolder(View itemView) {
			super(itemView);
			coverFrame = itemView.findViewById(R.id.frm_isCover);
			FrameLayout parentFrame = itemView.findViewById(R.id.frm_parent);
			image = itemView.findViewById(R.id.img_product_image);
			CardView cardView = itemView.findViewById(R.id.crd_parent);
		}
	}

	/**
	 * Has no methods; the adapter only stores the instance.
	 */
	public interface OnImageClickListener {
	}
}
