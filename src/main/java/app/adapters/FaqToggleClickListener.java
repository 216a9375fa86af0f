/*
 * Opens the FAQ editor when a row's answer text is tapped, which is the same action as tapping the
 * row itself.
 */
package app.adapters;

import android.view.View;

import app.callbacks.BehSiteFaqDialogListener;
import app.model2.QuestionAndAnswer;

import com.evredex.android.activities.BehSiteFaqSettingActivity;

public final class FaqToggleClickListener implements View.OnClickListener{

	public final QuestionAndAnswer item;
	public final BehSiteFaqAdapter.FaqViewHolder holder;
	public final BehSiteFaqAdapter adapter;

	public FaqToggleClickListener(BehSiteFaqAdapter adapter, QuestionAndAnswer item, BehSiteFaqAdapter.FaqViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		BehSiteFaqAdapter.OnFaqClickListener listener = adapter.listener;
		// With no listener set, the tap is ignored.
		if (listener != null) {
			// Read at click time, so insertions or removals after binding do not give a stale
			// position.
			int position = holder.getAdapterPosition();
			// The listener forwards the click to the FAQ settings screen
			BehSiteFaqSettingActivity activity = ((BehSiteFaqDialogListener) listener).activity;
			activity.openEditor(item, position);
		}
	}
}
