/*
 * Row holder for a numbered list: the constructor looks up the row's index and sort-index labels
 * and its edit and ripple frames once, and updateSelection later writes the row's position into
 * both labels.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

public class BaseViewHolder extends RecyclerView.ViewHolder
{
	public TextView leftView;
	public TextView moreView;
	public FrameLayout actionsView;
	public FrameLayout containerView;

	public BaseViewHolder(View view) {
		super(view);
		actionsView = view.findViewById(R.id.frm_edit);
		leftView = view.findViewById(R.id.txt_index);
		containerView = view.findViewById(R.id.frm_parentRipple);
		FrameLayout shadowFrame = (FrameLayout) view.findViewById(R.id.frm_parentShadow);
		moreView = (TextView) view.findViewById(R.id.txt_changeSortIndex);
	}

	/**
	 * Shows the 0-based position counted from 1, so position 0 reads "1" in both labels.
	 */
	public final void updateSelection(int i) {
		TextView textView = leftView;
		textView.setText(String.valueOf(i + 1));
		moreView.setText(String.valueOf(i + 1));
	}
}
