/*
 * Adds a new site FAQ, or edits the one passed in the "faq" intent extra. Whether that extra is
 * present decides the toolbar title, whether the delete row shows and which API call the submit
 * button makes. Submitting needs both fields filled; unchanged input just closes the screen, and
 * otherwise loading is shown and an add or update request is queued with an AddBehSiteFaqCallback.
 * Submit and back handling share hasChanges, so leaving with edits asks for confirmation first.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.bumptech.glide.g_2;

import base.BaseActivity;
import app.callbacks.AddBehSiteFaqCallback;
import app.callbacks.FaqDeleteCallback;
import callbacks.ExitConfirmListener;
import retrofit2.Call;
import app.model2.QuestionAndAnswer;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class AddBehSiteFaqActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public EditText questionEdit, answerEdit;
    public LinearLayout deleteFaqLayout;
    public AddBehSiteFaqActivity thisActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beh_site_faq);
        thisActivity = AddBehSiteFaqActivity.this;
        deleteFaqLayout = findViewById(R.id.li_delete_faq);
        questionEdit = findViewById(R.id.edt_question);
        answerEdit = findViewById(R.id.edt_answer);
        deleteFaqLayout.setOnClickListener(this);
        String faqActivityTitle = getFaq() == null ? AppUtils.getString(R.string.newFaq) : AppUtils.getString(R.string.editBehSiteFaqToobarWithColon);
        AppUtils.setupToolbar(thisActivity, null, faqActivityTitle, DEFAULT_VALUE, true);
        QuestionAndAnswer faq = getFaq();
        if (faq != null) {
            questionEdit.setText(faq.getQuestion());
            answerEdit.setText(faq.getAnswer());
        }
        // Delete is offered only in edit mode, since there is no stored FAQ to remove while
        // adding.
        if (getFaq() != null){
            deleteFaqLayout.setVisibility(View.VISIBLE);
        }
        else{
            deleteFaqLayout.setVisibility(View.GONE);
        }
        AppUtils.setPrimaryButton(AppUtils.getString(R.string.submit), thisActivity, null, R.drawable.ripple_primary_r15, () -> {
            ArrayList<EditText> requiredInputs = new ArrayList<>();
            requiredInputs.add(questionEdit);
            requiredInputs.add(answerEdit);
            if (AppUtils.isAllFilled(requiredInputs)){
                if (hasChanges()){
                    String question = b_2.c(questionEdit);
                    String answer = b_2.c(answerEdit);
                    Call<ApiResponse<Object>> call;
                    // The id comes from the parceled FAQ, so an edit updates that record instead
                    // of creating a second one.
                    if (getFaq() != null){
                        int faqId = getFaq().getId();
                        call = ShortTimeoutApiProvider.getApi().updateFaq(faqId, question, answer);
                    }
                    else{
                        call = ShortTimeoutApiProvider.getApi().addFaq(question, answer);
                    }
                    // Loading covers the root view before the request is queued; the callback
                    // receives this activity to handle the result.
                    AppUtils.showLoading(AppUtils.getRootView(thisActivity), true);
                    call.enqueue(new AddBehSiteFaqCallback(thisActivity));
                }
                else{
                    thisActivity.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This local shadows the field of the same name and holds the same instance.
        AddBehSiteFaqActivity thisActivity = AddBehSiteFaqActivity.this;
        // Only the delete row is wired to this listener; it shows the delete dialog with a
        // FaqDeleteCallback bound to this activity.
        if (v.getId() == R.id.li_delete_faq) {
            DialogHelper.showPartnerDialog(thisActivity, g_2.createDeleteDialog(R.string.wannaDeletingTitle), new FaqDeleteCallback(thisActivity));
        }
    }

    /**
     * In add mode any non-blank field counts as a change. In edit mode both the stored values and
     * the current inputs go through AppUtils.normalize before comparison, so a difference that
     * normalize removes is not a change. Example: while adding with only whitespace in both fields
     * this returns false, so back just closes the screen.
     */
    public final boolean hasChanges() {
        return getFaq() == null ?
                !(questionEdit.getText().toString().trim().isEmpty())
                        || !(answerEdit.getText().toString().trim().isEmpty()) :
                !AppUtils.normalize(getFaq().getAnswer()).equals(AppUtils.normalize(b_2.c(answerEdit)))
                        || !AppUtils.normalize(getFaq().getQuestion()).equals(AppUtils.normalize(b_2.c(questionEdit)));
    }

    public final QuestionAndAnswer getFaq() {
        // Unparcels the extra again on each call and yields null when it is absent, which is what
        // every add-mode branch tests.
        return getIntent().getParcelableExtra("faq");
    }

    @Override
    public final void onBackPressed() {
        if (hasChanges()) {
            // The confirmation text differs between edit and add mode; the exit itself is left to
            // ExitConfirmListener.
            DialogHelper.showConfirmDialog(
                    thisActivity,
                    getFaq() != null ? R.string.defaultExitDialogDescription : R.string.exitWithoutRegisterData,
                    new ExitConfirmListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
