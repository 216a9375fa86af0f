/*
 * Lists FAQ question and answer pairs in a RecyclerView. Each bind fills the texts, applies the
 * adapter's display mode, and attaches two listeners. The row listener and the answer listener
 * both pass the item and its adapter position to the FAQ settings activity's editor. Answers are
 * flattened to a single line for the preview.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.QuestionAndAnswer;
import app.ui2.BaseViewHolder;

import com.evredex.android.R;

import java.util.ArrayList;

public final class BehSiteFaqAdapter extends RecyclerView.Adapter {

	public Context context;
	/**
	 * 2 shows the actions and more views on a white ripple, and 1 shows the left view on a gray
	 * right-rounded ripple. Other values change nothing.
	 */
	public int mode;
	public ArrayList<QuestionAndAnswer> faqs;
	public OnFaqClickListener listener;

	public BehSiteFaqAdapter(Context context, ArrayList<QuestionAndAnswer> faqs, int mode, OnFaqClickListener listener) {
		this.faqs = faqs;
		this.context = context;
		this.listener = listener;
		this.mode = mode;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View vi = LayoutInflater.from(context).inflate(R.layout.beh_site_faq_item, parent, false);
		return new FaqViewHolder(vi);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		FaqViewHolder viewholder = (FaqViewHolder) holder;
		QuestionAndAnswer item = faqs.get(position);

		// Tapping the whole row and tapping the answer text do the same thing: both open the
		// editor for this item.
		viewholder.itemView.setOnClickListener(new FaqItemClickListener(this, item, viewholder));
		viewholder.answerView.setOnClickListener(new FaqToggleClickListener(this, item, viewholder));

		viewholder.questionView.setText(item.getQuestion());

		// Line breaks become spaces, so "a\nb" is shown as "a b". Unlike the question, the answer
		// must be non-null here.
		String answer = item.getAnswer().replace("\n", " ");
		viewholder.answerView.setText(answer);
		viewholder.updateSelection(viewholder.getAdapterPosition());

		// Mode is fixed for the adapter, so every row gets the same visibility and background.
		if (mode == 2) {
			viewholder.actionsView.setVisibility(View.VISIBLE);
			viewholder.moreView.setVisibility(View.VISIBLE);
			viewholder.containerView.setBackgroundResource(R.drawable.ripple_white_r10);
		} else if (mode == 1) {
			viewholder.leftView.setVisibility(View.VISIBLE);
			viewholder.containerView.setBackgroundResource(R.drawable.ripple_gray9_right_redius_r10);
		}
	}

	@Override
	public final int getItemCount() {
		return faqs.size();
	}

	/**
	 * Has no methods; the click listeners cast the stored instance to BehSiteFaqDialogListener to
	 * reach its activity.
	 */
	public interface OnFaqClickListener {

	}

	public final class FaqViewHolder extends BaseViewHolder {
		public TextView questionView;
		public TextView answerView;

		public FaqViewHolder(View itemView) {
			super(itemView);
			answerView = itemView.findViewById(R.id.txt_answer);
			questionView = itemView.findViewById(R.id.txt_question);
		}
	}
}
