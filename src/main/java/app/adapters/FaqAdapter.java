/*
 * Lists QuestionAndAnswer entries as rows that show only the question text, and tapping a row
 * opens the full entry through IntentFactory.openFaq. onBindViewHolder attaches a fresh
 * FaqClickListener on every bind, so a recycled row always opens the question it currently shows.
 * The stored Context is used both to inflate rows and, inside FaqClickListener, as the
 * FragmentActivity the FAQ screen opens from.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import app.model2.QuestionAndAnswer;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {
    public ArrayList<QuestionAndAnswer> questions;
    /**
     * Must be a FragmentActivity, because FaqClickListener casts it to one when a row is tapped.
     */
    public Context context;

    public FaqAdapter(ArrayList<QuestionAndAnswer> questions,Context context){
        this.questions=questions;
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context rather than the parent's, so rows take that context's
        // theme.
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.faq_item,parent,false);
        FaqViewHolder faqViewHolder=new FaqViewHolder(view);
        return faqViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqViewHolder=(FaqViewHolder) holder;
        final QuestionAndAnswer question = questions.get(position);
        faqViewHolder.questionView.setText(question.getQuestion());
        faqViewHolder.itemView.setOnClickListener(new FaqClickListener(this,question));

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
    public final class FaqViewHolder extends RecyclerView.ViewHolder{
        public TextView questionView;
        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView=itemView.findViewById(R.id.txt_question);
        }
    }
}
