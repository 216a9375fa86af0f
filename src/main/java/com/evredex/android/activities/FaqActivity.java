/*
 * Shows the FAQ list. An adapter over the initially empty faqs list is bound to the RecyclerView,
 * the loading overlay is shown, and getFaqs runs through CallExecutor with FaqLoadCallback, which
 * receives this activity.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.adapters.FaqAdapter;
import base.BaseActivity;
import app.callbacks.FaqLoadCallback;
import app.ui2.AppUtils;
import app.model2.QuestionAndAnswer;
import app.webservice.ShortTimeoutApiProvider;
import app.network.CallExecutor;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity {

    public FaqActivity activity;
    public RecyclerView faqList;
    public FaqAdapter faqAdapter;
    /**
     * The adapter is built over this same list object.
     */
    public ArrayList<QuestionAndAnswer> faqs = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        activity = this;
        AppUtils.setupToolbar(this, null, getString(R.string.faqTitle), 0, true);
        faqList = findViewById(R.id.recycler_faq);
        activity = this;
        faqAdapter = new FaqAdapter(faqs, this);

        b0_2.j(1, faqList);
        faqList.setAdapter(faqAdapter);

        AppUtils.setLoading(AppUtils.findRootView(activity), true);
        // The loading overlay is switched on just before this request starts.
        CallExecutor.execute(ShortTimeoutApiProvider.getApi().getFaqs(), new FaqLoadCallback(this));
    }
}
