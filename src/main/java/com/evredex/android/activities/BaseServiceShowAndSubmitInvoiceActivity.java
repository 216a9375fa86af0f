/*
 * Shows a service invoice and adds a panel for the question and answer stored as its necessary
 * information, plus a receiver-data frame. initViews binds these views after the base views, and
 * bindInvoice fills them after the base binding. onCreate replaces editLauncher with a
 * ServiceInvoiceResultHandler.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

import app.callbacks.BaseShowInvoiceActivity;
import app.callbacks.ServiceInvoiceResultHandler;

import app.model2.FaqQuestion;
import app.model2.Invoice;

import app.ui2.AppUtils;


public class BaseServiceShowAndSubmitInvoiceActivity extends BaseShowInvoiceActivity {
    public LinearLayout necessaryInfoLayout;

    public TextView necessaryQuestionView;

    public TextView necessaryAnswerView;

    public FrameLayout receiverDataFrame;

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        FaqQuestion necessaryInfo = invoice.getNecessaryInformation();
        if (necessaryInfo != null) {
            // Copied onto the stored invoice so the frame check below, which reads this.invoice,
            // sees it.
            this.invoice.setNecessaryInformation(necessaryInfo);
            String question = necessaryInfo.getQuestion();
            String answer = necessaryInfo.getAnswer();
            AppUtils.setTextOrHide(necessaryAnswerView, answer);
            AppUtils.setTextOrHide(necessaryQuestionView, question);
            necessaryInfoLayout.setVisibility(View.VISIBLE);
        } else {
            necessaryInfoLayout.setVisibility(View.GONE);
        }
        // The frame shows when necessary information exists or hasElements reports receipts; it is
        // hidden only when neither holds.
        if (this.invoice.getNecessaryInformation() != null || AppUtils.hasElements(this.invoice.getReceipts())) {
            receiverDataFrame.setVisibility(View.VISIBLE);
        } else {
            receiverDataFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so it replaces any launcher set there.
        editLauncher = new ServiceInvoiceResultHandler(this, this.activity);
    }

    @Override
    public void initViews() {
        // Base views are bound first, then the service-only ones.
        super.initViews();
        receiverDataFrame = (FrameLayout) findViewById(R.id.frm_service_receiver_data);
        necessaryInfoLayout = (LinearLayout) findViewById(R.id.li_necessary_information);
        necessaryQuestionView = (TextView) findViewById(R.id.txt_necessary_information_question);
        necessaryAnswerView = (TextView) findViewById(R.id.txt_necessary_information_answer);
    }
}
