/*
 * Read-only holder that Gson fills from JSON with a list of sample sites, a subscription button
 * and a question-and-answer block. Only getters exist, and each one returns null when its key was
 * absent.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class HelpContent {

  @SerializedName("sample_beh_sites") private ArrayList<SampleSite> sampleBehSites;
  @SerializedName("buy_subscription_button") private SubscriptionButton buySubscriptionButton;
  @SerializedName("faq") private QuestionAndAnswer faq;

  public SubscriptionButton getBuySubscriptionButton() {
    return buySubscriptionButton;
  }

  public QuestionAndAnswer getFaq() {
    return faq;
  }

  public ArrayList<SampleSite> getSampleBehSites() {
    return sampleBehSites;
  }
}
