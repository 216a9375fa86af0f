/*
 * When the SMS settings FAQ tooltip is clicked, opens the FAQ view with a question-and-answer
 * built from the activity's pendingSettings. Those settings are read at click time, so they must
 * be set before the tooltip can be clicked.
 */
package app.callbacks;

import com.evredex.android.activities.SmsActivity;

import app.model2.QuestionAndAnswer;
import app.ui2.IntentFactory;
import app.ui2.TooltipFaqView;

// Click callback for the SMS settings FAQ tooltip.
public final class SmsSettingsDialogListener implements TooltipFaqView.OnFaqClickListener {
    public final SmsActivity activity;

    public SmsSettingsDialogListener(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaqClicked() {
        IntentFactory.openFaq(activity, new QuestionAndAnswer(
                activity.pendingSettings.getQuestion(),
                activity.pendingSettings.getAnswer()
        ));
    }
}
