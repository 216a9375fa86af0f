/*
 * Shows one question and answer passed as the "faq" parcelable extra. The answer is rendered from
 * HTML with tappable links, and the screen finishes when the extra is missing.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.evredex.android.R;

import base.BaseActivity;
import app.ui2.AppUtils;
import app.model2.QuestionAndAnswer;

public class FaqDetailActivity extends BaseActivity {

    public TextView answerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);

        Intent intent = getIntent();
        QuestionAndAnswer faqItem2 = (QuestionAndAnswer) intent.getParcelableExtra("faq");
        AppUtils.setupToolbar(this, null, getString(R.string.faqTitle), 0, true);

        answerText = findViewById(R.id.txt_answer);
        TextView question = findViewById(R.id.txt_question);

        if (faqItem2 != null) {
            question.setText(faqItem2.getQuestion());
            // The SPANNABLE buffer together with LinkMovementMethod lets links in the HTML answer
            // respond to taps.
            answerText.setText(Html.fromHtml(faqItem2.getAnswer()), TextView.BufferType.SPANNABLE);
            answerText.setMovementMethod(LinkMovementMethod.getInstance());
        } else
            finish();

    }

}
