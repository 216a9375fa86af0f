/*
 * Lists the variants of a stuff product as numbered model rows. Each row wraps its view in a
 * ServiceItemHolder in compact mode and binds the variant to it. It also sets the title and a
 * one-based model number label.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.ui2.ServiceItemHolder;

import com.evredex.android.R;

import java.util.ArrayList;

public final class StuffAdapter extends RecyclerView.Adapter {

	/**
	 * Must be a FragmentActivity, because the holder constructor casts it.
	 */
	public final Context context;
	public final ArrayList<ProductVariant> stuffs;

	public StuffAdapter(ArrayList<ProductVariant> stuffs, Context context) {
		this.stuffs = stuffs;
		this.context = context;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Uses a null root, so the layout_ attributes on the item's root element are not applied
		// by the parent.
		View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_stuff_item, null);
		return new StuffViewHolder(vi);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StuffViewHolder viewHolder = (StuffViewHolder) holder;
		ProductVariant currentItem = stuffs.get(position);

		// Compact mode is set before bind, so bind already sees it.
		viewHolder.stuffView.compact = true;
		viewHolder.stuffView.bind(currentItem);
		// Position 2 is labeled with the model word followed by " 3", since numbers start at one.
		viewHolder.numberView.setText(AppUtils.getString(R.string.modelTitle) + " " + (position + 1));
		viewHolder.titleView.setText(currentItem.getTitle());
	}

	@Override
	public final int getItemCount() {
		return stuffs.size();
	}

	public final class StuffViewHolder extends RecyclerView.ViewHolder {
		public ServiceItemHolder stuffView;
		public TextView titleView;
		public TextView numberView;

		public StuffViewHolder(View itemView) {
			super(itemView);
			// Built once per view and reused by every later bind of this holder.
			stuffView = new ServiceItemHolder(itemView, (FragmentActivity) context);
			titleView = itemView.findViewById(R.id.txt_model_title);
			numberView = itemView.findViewById(R.id.txt_model_number);
		}
	}
}
