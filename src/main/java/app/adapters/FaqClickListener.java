/*
 * Opens the FAQ screen for one question when its row is tapped. The adapter's context is cast to
 * FragmentActivity only at click time, so a non-activity context fails on the first tap rather
 * than at construction.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model2.QuestionAndAnswer;
import app.ui2.IntentFactory;

public final class FaqClickListener implements View.OnClickListener {

    public final QuestionAndAnswer question;


    public final FaqAdapter adapter;




    @Override
    public void onClick(View view) {
        IntentFactory.openFaq((FragmentActivity) adapter.context,question);

    }


    public FaqClickListener(FaqAdapter adapter,QuestionAndAnswer question) {
        this.adapter=adapter;
        this.question = question;
    }

}
