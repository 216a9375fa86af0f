/*
 * Lets the user reorder FAQ entries and save the new order. onCreate attaches the adapter to the
 * faqs list, shows a loading state and fetches the FAQ list through CallExecutor with a callback
 * bound to this activity. Changes are found by comparing the faqIds baseline with the ids that
 * getFaqIds rebuilds from faqs. onConfirm sends the new order with changeSortFaq, and
 * onBackPressed asks before discarding a changed order.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import app.adapters.BehSiteFaqAdapter;
import app.checksum.DialogShowingStatusDao;
import app.model.PlanFeatureGroup;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.model2.QuestionAndAnswer;
import app.network.CallExecutor;
import app.callbacks.ChangeSortActivity;
import app.callbacks.ChangeSortBehSiteFaqCallback;
import app.callbacks.ChangeSortBehSiteFaqResponseCallback;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.webservice.Api;

import java.util.ArrayList;

public class ChangeSortBehSiteFaqActivity extends ChangeSortActivity {

    public ArrayList<QuestionAndAnswer> faqs = new ArrayList<>();

    /**
     * Baseline id order; a current order that no longer matches it is treated as an edit.
     */
    public ArrayList<Integer> faqIds = new ArrayList<>();

    public BehSiteFaqAdapter adapter;

    public boolean hasChanges;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Target view for both the loading and the sending indicators.
     */
    public final View getRootView() {
        return AppUtils.getContentView(activity);
    }

    @Override
    public final void onBackPressed() {
        if (!hasChanges) {
            super.onBackPressed();
            return;
        }

        if (AppUtils.notEqualAsJson(faqIds, getFaqIds())) {
            // Only the positive choice finishes; the other two buttons leave the screen and its
            // order unchanged.
            DialogHelper.showConfirmDialog(activity, R.string.defaultExitDialogDescription, new AppUtils.ActionListener() {
                @Override
                public final void onPositive() {
                    finish();
                }

                @Override
                public final void onNegative() {

                }

                @Override
                public final void onNeutral() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BehSiteFaqAdapter(activity, faqs, 1, null);
        attachAdapter(adapter, faqs);
        AppUtils.setLoading(getRootView(), true);
        CallExecutor.execute(ShortTimeoutApiProvider.getApi().getBehsiteFaqList(),
                new ChangeSortBehSiteFaqCallback(this));
    }

    @Override
    public final void onSortChanged() {
        // Stores the dialog key in the local database
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        DialogShowingStatusDao dao = database.getDialogsShowingStatusDao();
        PlanFeatureGroup status = new PlanFeatureGroup();
        status.title = "changeFaqSortDialog";
        // A separate key from the category sort screen, so each screen's dialog is recorded on its
        // own.
        dao.insert(status);
    }

    @Override
    public final void onConfirm() {
        // With zero or one FAQ there is nothing to reorder, so the screen closes without comparing
        // or sending.
        if (faqs.size() <= 1) {
            finish();
            return;
        }
        // Example: faqIds [3, 5] against current [5, 3] differ, so sending progress is shown and
        // the new order is sent.
        if (AppUtils.notEqualAsJson(faqIds, getFaqIds())) {
            AppUtils.setSendingProgress(getRootView(), true);
            Api api = ShortTimeoutApiProvider.getApi();
            ArrayList<Integer> ids = getFaqIds();
            api.changeSortFaq(ids)
                    .enqueue(new ChangeSortBehSiteFaqResponseCallback(this));
        } else {
            finish();
        }
    }

    /**
     * Collects getId() of each item in the current list order.
     */
    public final ArrayList<Integer> getFaqIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (QuestionAndAnswer faqItem2 : faqs) {
            ids.add(faqItem2.getId());
        }
        return ids;
    }
}
