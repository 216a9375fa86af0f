/*
 * Fills the site introduction screen from a HelpContent reply: the buy subscription button and its
 * description, the sample sites list and one FAQ. Every path first hides the progress view on the
 * host's content view, and the error paths do nothing else. Each block is skipped or hidden when
 * its part of the reply is missing.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;

import com.evredex.android.activities.BehSiteIntroductionActivity;

import java.util.ArrayList;

import app.ui2.AppUtils;
import app.model2.QuestionAndAnswer;
import app.model2.HelpContent;
import app.model2.SampleSite;
import app.model2.SubscriptionButton;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class SiteIntroductionCallback extends BaseCallback<ApiResponse<HelpContent>> {
    public final BehSiteIntroductionActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<HelpContent>> call, Response<ApiResponse<HelpContent>> response) {
        // Does not call the base showServerError; it only hides the progress view.
        View root = BehSiteIntroductionActivity.getContentView(activity);
        AppUtils.setProgressVisible(root, false);
    }

    @Override
    public final void onErrorMessage(String message) {
        View root = BehSiteIntroductionActivity.getContentView(activity);
        AppUtils.setProgressVisible(root, false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        HelpContent help = (HelpContent) ((ApiResponse) response.body()).getResult();
        View root = BehSiteIntroductionActivity.getContentView(activity);
        AppUtils.setProgressVisible(root, false);
        if (help != null) {
            // Initialize the buy subscription button.
            SubscriptionButton button = help.getBuySubscriptionButton();
            if (button != null) {
                if (AppUtils.hasText(button.getDescription())) {
                    activity.buyPlanDescriptionLayout.setVisibility(View.VISIBLE);
                    activity.buyPlanDescriptionText.setText(button.getDescription());
                    // The color text must be one Color.parseColor accepts, such as #RRGGBB;
                    // otherwise it throws IllegalArgumentException.
                    activity.buyPlanDescriptionText.setTextColor(Color.parseColor(button.getDescriptionColor()));
                } else {
                    // A blank description hides the whole description layout.
                    activity.buyPlanDescriptionLayout.setVisibility(View.GONE);
                }
                if (AppUtils.hasText(button.getButtonText())) {
                    activity.buyPlanButton.setVisibility(View.VISIBLE);
                    activity.buyPlanButton.setText(button.getButtonText());
                    // The background is built by createBackground from the reply's background
                    // value and the host context.
                    activity.buyPlanButton.setBackground(AppUtils.createBackground(activity.context, button.getBackground()));
                    activity.buyPlanButton.setTextColor(Color.parseColor(button.getButtonColor()));
                } else {
                    activity.buyPlanButton.setVisibility(View.GONE);
                }
            }
            // Add samples to recycler view.
            ArrayList<SampleSite> behSites = help.getSampleBehSites();
            if (behSites != null) {
                // Samples are appended to whatever the list already holds; the list is not cleared
                // first.
                activity.samples.addAll(behSites);
                activity.sampleAdapter.notifyDataSetChanged();
            }
            // If a FAQ exists, then populate the content.
            QuestionAndAnswer faq = help.getFaq();
            if (faq != null) {
                // Each field is set or hidden on its own through setTextOrHide.
                AppUtils.setTextOrHide(activity.answerText, faq.getAnswer());
                AppUtils.setTextOrHide(activity.questionText, faq.getQuestion());
            } else {
                // Without an FAQ, both the question and the answer text are hidden.
                activity.questionText.setVisibility(View.GONE);
                activity.answerText.setVisibility(View.GONE);
            }
        }
    }

    public SiteIntroductionCallback(BehSiteIntroductionActivity activity) {
        this.activity = activity;
    }
}
