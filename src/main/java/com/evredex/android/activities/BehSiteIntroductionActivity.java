/*
 * Shows an introduction page for the site product with a list of sample sites and a button that
 * opens the plan screen. onCreate finds the views, fills in the toolbar and the recycler, turns on
 * the page loader and queues the introduction request. SiteIntroductionCallback gets the activity,
 * and getContentView gives a way to reach the root view from outside.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.adapters.SampleSiteAdapter;
import app.callbacks.SiteIntroductionCallback;
import app.model2.SampleSite;
import app.ui2.IntentFactory;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class BehSiteIntroductionActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public TextView buyPlanButton, answerText, questionText, buyPlanDescriptionText;
    /**
     * Self-reference set in onCreate; getContentView and the toolbar and adapter setup read it.
     */
    public BehSiteIntroductionActivity context;
    public RecyclerView sampleRecycler;
    public LinearLayout buyPlanDescriptionLayout;
    /**
     * List handed to sampleAdapter.
     */
    public ArrayList<SampleSite> samples = new ArrayList<>();
    public SampleSiteAdapter sampleAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beh_site_introduction);
        context = this;
        buyPlanButton = findViewById(R.id.txt_buyPlan);
        answerText = findViewById(R.id.txt_answer);
        questionText = findViewById(R.id.txt_question);
        buyPlanDescriptionText = findViewById(R.id.txt_buyPlanDescription);
        buyPlanDescriptionLayout = findViewById(R.id.ll_buyPlanDescription);

        sampleRecycler = findViewById(R.id.rec_sampleBehSite);
        buyPlanButton.setOnClickListener(this);
        // Uses context, so this runs only after context is assigned.
        AppUtils.setupToolbar(context, null, AppUtils.getResString(R.string.behsiteIntroduction), 0, true);
        sampleRecycler.setLayoutManager(new LinearLayoutManager(context));
        sampleAdapter = new SampleSiteAdapter(samples, context);
        sampleRecycler.setAdapter(sampleAdapter);
        // The page loader stays on until something turns it off; this activity does not turn it
        // off itself.
        AppUtils.setPageLoading(AppUtils.getRootView(context), true);
        ShortTimeoutApiProvider.getApi().getBehSiteIntroduction().enqueue(new SiteIntroductionCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the buy-plan button is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.txt_buyPlan) {
            IntentFactory.openPlans(context);
        }
    }

    /**
     * Goes through the stored context field, so before onCreate has assigned it the lookup
     * receives null.
     */
    public static View getContentView(BehSiteIntroductionActivity activity) {
        return AppUtils.getRootView(activity.context);
    }
}
