/*
 * Shows the site's FAQ list in a recycler and sends the user to separate screens to add an entry
 * or change the order. The list is fetched with a short-timeout API call whose result goes to
 * BehSiteFaqLoadCallback, which gets this activity. Every editor or sort screen is started through
 * faqNavigator, so that listener must exist before any of those actions run.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;

import app.adapters.BehSiteFaqAdapter;
import app.callbacks.BehSiteFaqDialogListener;
import app.callbacks.BehSiteFaqLoadCallback;
import app.callbacks.BehSiteFaqSettingRefreshListener;
import app.callbacks.FaqCategoryListener;
import app.model2.QuestionAndAnswer;
import app.network.CallExecutor;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class BehSiteFaqSettingActivity extends BaseBehSiteFaqAndCategoryActivity {
    /**
     * Backing list handed to faqAdapter when onCreate builds it.
     */
    public ArrayList<QuestionAndAnswer> faqs = new ArrayList<>();
    public BehSiteFaqAdapter faqAdapter;
    public BehSiteFaqSettingRefreshListener faqNavigator;


    public final static int REQUEST_CODE = 0;

    /**
     * Re-fetches the list behind a popup loader over the current page, unlike the first load in
     * onCreate, which uses the full-page loader.
     */
    public static void loadFaqs(BehSiteFaqSettingActivity activity) {
        AppUtils.setPopupLoading(activity.getRootView(), true);
        CallExecutor.execute(ShortTimeoutApiProvider.getApi().getBehsiteFaqList(), new BehSiteFaqLoadCallback(activity));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, getString(R.string.faqTitle), 0, true);


        // The adapter gets the FAQ list plus a dialog listener bound to this activity.
        faqAdapter = new BehSiteFaqAdapter(this, faqs, 2, new BehSiteFaqDialogListener(this));
        b0_2.j(1, itemsRecycler);
        itemsRecycler.setAdapter(faqAdapter);


        // The first load shows the page loader, since there is no list on screen yet.
        AppUtils.setPageLoading(getRootView(), true);
        CallExecutor.execute(ShortTimeoutApiProvider.getApi().getBehsiteFaqList(), new BehSiteFaqLoadCallback(this));


        // Built from this activity and the inherited activity reference; onChangeSort and
        // openEditor both launch through it.
        faqNavigator = new BehSiteFaqSettingRefreshListener(this, activity);

        addItemTitle.setText(AppUtils.getResString(R.string.newFaq));
        // The empty-state view's button uses the same new-FAQ label as the add-item title.
        AppUtils.setupEmptyView(getRootView(), AppUtils.getResString(R.string.faqNotAddedTitle), AppUtils.getResString(R.string.faqNotAddedDescription), AppUtils.getResString(R.string.newFaq), R.drawable.ic_behsite_empty, new FaqCategoryListener(this));
    }

    @Override
    public final void onAddNewItem() {

        // A null FAQ asks the editor for a new entry; the current adapter count is passed so the
        // editor gets the next position.
        openEditor(null, faqAdapter.getItemCount());

    }

    @Override
    public final void onChangeSort() {
        Intent intent = new Intent(activity,ChangeSortBehSiteFaqActivity.class);
        faqNavigator.launch(intent);
    }

    @Override
    public final void reload() {
        // Does the same as onAddNewItem: it opens an empty editor rather than fetching the list
        // again.
        openEditor(null, faqAdapter.getItemCount());

    }

    /**
     * Sends the FAQ (null for a new one) and the count plus one; with 3 items shown, faqsCount
     * arrives as 4.
     */
    public final void openEditor(QuestionAndAnswer faq, int faqsCount) {
        Intent intent = new Intent(activity, AddBehSiteFaqActivity.class);
        intent.putExtra("faq", faq);
        intent.putExtra("faqsCount",faqsCount+1);
        faqNavigator.launch(intent);
    }
}
