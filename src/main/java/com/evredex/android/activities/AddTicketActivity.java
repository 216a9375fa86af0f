/*
 * Support-ticket form with a subject, a description and file attachments. The action button checks
 * both inputs through getInputError of TicketAttachmentUploader and marks each input that fails.
 * If every input passes and hasInvalidFiles is false, it either resumes uploads for a ticket that
 * already has an id or sends addTicket and passes the reply to AddTicketLoadCallback. The uploader
 * holds the attachment list, ticket id, upload position and in-flight calls; the adapter and the
 * listeners share it, and onDestroy stops and cancels it. Tapping the attach area calls
 * showDiscardDialog only after the storage permission check passes.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.bumptech.glide.h_2;
import com.wang.avi.AVLoadingIndicatorView;

import app.model2.TicketReply;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import app.ui2.AppUtils;
import app.ui2.PermissionHelper;
import app.ui2.TicketAttachmentUploader;
import app.callbacks.AddTicketListener;
import app.callbacks.AddTicketExitDialogListener;
import app.callbacks.AddTicketLoadCallback;
import app.callbacks.AddTicketSelectionListener;
import app.callbacks.AddTicketTextWatcher;
import app.adapters.FileAttachAdapter;
import dialogs.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;

public class AddTicketActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public EditText subjectInput, descInput;

    public TextView subjectError;
    public TextView descError;
    public TextView titleText;

    public FrameLayout submitFrame;
    public FrameLayout attachFrame;

    public AVLoadingIndicatorView progressView;

    public LinearLayout descLayout;

    public RecyclerView attachRecycler;

    public FileAttachAdapter adapter;

    /**
     * Shared by the action button, the attachment adapter and onDestroy; it holds ticketId,
     * currentIndex, isReady and the upload calls.
     */
    public TicketAttachmentUploader ticketController;

    public static final int NONE = 0;

    /**
     * Kept so onDestroy can cancel the addTicket call if it is still running.
     */
    public Call<ApiResponse<TicketReply>> pendingRequest;

    /**
     * Lets the anonymous action callback pass the activity to AddTicketLoadCallback, because this
     * inside that callback names the callback itself.
     */
    public AddTicketActivity thisActivity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);

        subjectError = findViewById(R.id.txt_subjectError);
        descError = findViewById(R.id.txt_descError);
        descLayout = findViewById(R.id.li_ticket_desc);
        attachFrame = findViewById(R.id.frm_attach);

        descInput = findViewById(R.id.edt_ticket_text);
        subjectInput = findViewById(R.id.edt_ticket_subject);

        attachRecycler = findViewById(R.id.rec_attach);

        titleText = findViewById(R.id.txt_title);

        progressView = findViewById(R.id.prg_buttons);

        submitFrame = findViewById(R.id.frm_submit);

        attachFrame.setOnClickListener(this);

        thisActivity = this;

        // Must be created before the action button and adapter below, since both read its state.
        ticketController = new TicketAttachmentUploader(this,
                attachRecycler,
                new AddTicketListener(this));

        // Prefills the subject from the "subject" extra.
        String subjectTextString = getIntent().getStringExtra("subject");
        subjectInput.setText(subjectTextString);

        AppUtils.setupToolbar(this, null, getString(R.string.sendRequestTitle), NONE, true);

        AppUtils.setupActionButton(getString(R.string.sendRequestTitle),
                this,
                null,
                R.drawable.ripple_primary_r10,
                new AppUtils.ActionCallback() {
                    @Override
                    public final void onAction() {
                        // Validate the inputs and send the ticket.
                        Map<String, EditText> inputs = new HashMap<>();
                        // The input, error and frame maps use the same two keys, and each key is
                        // also passed to getInputError to pick that field's rules.
                        inputs.put("add_ticket_subject_input_type", subjectInput);
                        inputs.put("add_ticket_desc_input_type", descInput);

                        Map<String, TextView> errors = new HashMap<>();
                        errors.put("add_ticket_subject_input_type", subjectError);
                        errors.put("add_ticket_desc_input_type", descError);

                        // Reset the validation errors.
                        for (Map.Entry<String, TextView> item : errors.entrySet()) {
                            item.getValue().setVisibility(View.GONE);
                        }

                        Map<String, View> inputFrames = new HashMap<>();
                        // The subject is styled on the EditText itself, while the description is
                        // styled on its surrounding layout.
                        inputFrames.put("add_ticket_subject_input_type", subjectInput);
                        inputFrames.put("add_ticket_desc_input_type", descLayout);
                        // Reset the background colors of inputs.
                        for (Map.Entry<String, View> item : inputFrames.entrySet()) {
                            ticketController.setInputBackground(false, item.getValue());
                        }

                        // Stays true only if getInputError returns null for both keys; every
                        // failing input is marked, not just the first one.
                        boolean isValid = true;

                        for (Map.Entry<String, EditText> item : inputs.entrySet()) {
                            EditText value = item.getValue();
                            String inputKey = item.getKey();

                            int inputLength = b0_2.g(value);

                            String errorMessage = ticketController.getInputError(inputLength, inputKey);

                            if (errorMessage != null) {
                                // The label and frame maps are rebuilt here to find the views that
                                // belong to the failing key.
                                Map<String, TextView> showErrors = new HashMap<>();
                                showErrors.put("add_ticket_subject_input_type", subjectError);
                                showErrors.put("add_ticket_desc_input_type", descError);

                                TextView textView = showErrors.get(inputKey);

                                Map<String, View> inputFrames_ = new HashMap<>();
                                inputFrames_.put("add_ticket_subject_input_type", subjectInput);
                                inputFrames_.put("add_ticket_desc_input_type", descLayout);

                                View inputFrameLayout = inputFrames_.get(inputKey);

                                textView.setVisibility(View.VISIBLE);
                                textView.setText(errorMessage);
                                ticketController.setInputBackground(true, inputFrameLayout);
                                isValid = false;
                            }
                        }

                        // Also check attachments for errors.
                        if (isValid && !ticketController.hasInvalidFiles()) {
                            String enteredDescription = android.support.v4.media.b_2.c(descInput);
                            String enteredSubject = android.support.v4.media.b_2.c(subjectInput);
                            // Show loading indicators...
                            TicketAttachmentUploader.setButtonsState(false, attachFrame, progressView, submitFrame, titleText);
                            // The limit and the isReady flag are reset before each send attempt.
                            ticketController.ticketLimit.reset();
                            ticketController.isReady = false;
                            // A nonzero ticketId skips addTicket and restarts uploads at
                            // currentIndex; with 0, a new addTicket request is sent.
                            if (ticketController.ticketId != 0)
                                ticketController.uploadFrom(ticketController.currentIndex);
                            else {
                                pendingRequest = ShortTimeoutApiProvider
                                        .getApi()
                                        .addTicket(enteredSubject, enteredDescription);
                                pendingRequest.enqueue(new AddTicketLoadCallback(thisActivity));
                            }
                        }
                    }
                });

        // The adapter is given the uploader's attachments list, the same one that onBackPressed
        // checks.
        adapter = new FileAttachAdapter(ticketController.attachments, new AddTicketSelectionListener(this));

        b0_2.j(1, attachRecycler);

        attachRecycler.setAdapter(adapter);

        // Setup text inputs.
        subjectInput.addTextChangedListener(new AddTicketTextWatcher(this, subjectError, null, subjectInput));
        // The description watcher gets descLayout as its frame and the subject watcher gets null,
        // which matches the frame maps in the action callback.
        descInput.addTextChangedListener(new AddTicketTextWatcher(this, descError, descLayout, descInput));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancel pending requests.
        AppUtils.cancel(pendingRequest);
        TicketAttachmentUploader controller = ticketController;
        // isStopped is set to true before both upload calls are cancelled.
        controller.isStopped = true;
        AppUtils.cancel(controller.uploadCall, controller.completeCall);
    }

    @Override
    public final void onBackPressed() {
        // Leaving goes through ConfirmDialog if either input check is nonzero or any attachment is
        // listed; otherwise it goes straight back.
        if (b0_2.g(subjectInput) != 0 || b0_2.g(descInput) != 0 || ticketController.attachments.size() != 0) {
            new ConfirmDialog(this,
                    h_2.m(R.string.addTicketExitDialogDescription),
                    new AddTicketExitDialogListener(this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_attach:
                // Request code 1 ties this prompt to the result that onRequestPermissionsResult
                // handles.
                if (PermissionHelper.requestMissingPermissions(AppUtils.storagePermission, this, 1)) {
                    ticketController.showDiscardDialog();
                }
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is handled by a new PermissionHelper; a denial does nothing, so the user has
        // to tap the attach area again.
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onGranted() {
                ticketController.showDiscardDialog();
            }

            @Override
            public final void onDenied() {
            }
        })
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
