package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

/**
 * Row of a sortable list that shows its 1-based position in two text views.
 */
public class SortItemViewHolder extends RecyclerView.ViewHolder
{
	public TextView indexText;
	public TextView sortIndexText;
	public FrameLayout editFrame;
	public FrameLayout rippleFrame;

	public SortItemViewHolder(View view) {
		super(view);
		editFrame = view.findViewById(R.id.frm_edit);
		indexText = view.findViewById(R.id.txt_index);
		rippleFrame = view.findViewById(R.id.frm_parentRipple);
		FrameLayout shadowFrame = (FrameLayout) view.findViewById(R.id.frm_parentShadow);
		sortIndexText = (TextView) view.findViewById(R.id.txt_changeSortIndex);
	}

	/**
	 * i is zero-based, so position 0 shows "1" in both views.
	 */
	public final void bindIndex(int i) {
		TextView textView = indexText;
		textView.setText(String.valueOf(i + 1));
		sortIndexText.setText(String.valueOf(i + 1));
	}
}
