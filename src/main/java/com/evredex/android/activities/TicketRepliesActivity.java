/*
 * Shows the replies of one support ticket, chosen by the "ticketId" extra, and lets the user send
 * a new reply with optional attachments. onCreate binds views, builds the attachment uploader and
 * both lists, and enqueues showTicketReplies, whose result goes to TicketRepliesCallback.
 * Submitting validates the text through the uploader, disables the buttons, and then either
 * resumes the attachment upload or sends a text-only reply. Back press asks for confirmation when
 * something is unsent and confirmExit is set. closeScreen finishes the screen and, if
 * refreshParent is set, reloads the registered ticket list.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileAttachAdapter;
import app.adapters.TicketReplyAdapter;
import base.BaseActivity;
import app.callbacks.TicketRepliesCallback;
import app.callbacks.AddTicketReplyCallback;
import app.callbacks.TicketRepliesDialogListener;
import app.callbacks.TicketRepliesSelectionListener;
import app.callbacks.TicketRepliesTextWatcher;
import app.callbacks.TicketRetryListener;
import dialogs.ConfirmDialog;
import app.model2.TicketReply;
import retrofit2.Call;
import api.model.TicketResponse;
import app.ui2.AppUtils;
import app.ui2.PermissionHelper;
import app.ui2.TicketAttachmentUploader;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.bumptech.glide.h_2;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class TicketRepliesActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public LinearLayout textBox, loadingLayout;
    public TextView titleText, subjectError;
    public FrameLayout submitButton, attachButton;
    public RecyclerView repliesRecycler, attachmentRecycler;
    public EditText contentEdit;
    public ArrayList<TicketReply> replies = new ArrayList<>();
    public FileAttachAdapter attachmentAdapter;
    /**
     * Holds the attachment list, the input validation, the upload calls and the flags that submit,
     * back press and onDestroy read or set.
     */
    public TicketAttachmentUploader replyManager;
    public TicketReplyAdapter repliesAdapter;
    public TicketRepliesActivity instance;
    public AVLoadingIndicatorView buttonProgress;
    public NestedScrollView scrollView;
    /**
     * confirmExit gates the exit dialog in onBackPressed. refreshParent makes closeScreen reload
     * the ticket list screen.
     */
    public boolean confirmExit, refreshParent;
    /**
     * Taken from the intent, defaulting to 0 when the extra is missing.
     */
    public int ticketId;
    /**
     * Kept so onDestroy can cancel it; it stays null until the first text-only submit.
     */
    public Call<ApiResponse<TicketReply>> addReplyCall;

    @Override
    public final void onBackPressed() {
        // Whitespace alone does not count as a change: "   " with no attachments closes the screen
        // directly, without the dialog.
        boolean anyChange = !contentEdit.getText().toString().trim().isEmpty() || replyManager.attachments.size() != 0;
        if (anyChange && confirmExit)
            new ConfirmDialog(this, h_2.m(R.string.addTicketReplyExitDialogDescription), new TicketRepliesDialogListener(this)).show();
        else
            closeScreen();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_replies);
        subjectError = findViewById(R.id.txt_subjectError);
        textBox = findViewById(R.id.li_text_box);
        scrollView = findViewById(R.id.nested_scroll_view);
        repliesRecycler = findViewById(R.id.recycler_replies);
        loadingLayout = findViewById(R.id.li_center_loading);
        titleText = findViewById(R.id.txt_title);
        submitButton = findViewById(R.id.frm_submit);
        titleText.setText(getString(R.string.send));
        attachButton = findViewById(R.id.frm_attach);
        attachmentRecycler = findViewById(R.id.recycler_attachment);
        contentEdit = findViewById(R.id.edt_content);
        buttonProgress = findViewById(R.id.prg_buttons);
        instance = this;

        // The subject is used only as the toolbar title.
        String subject = getIntent().getStringExtra("subject");
        ticketId = getIntent().getIntExtra("ticketId", 0);

        AppUtils.setupToolbar(this, null, subject, 0, true);
        replyManager = new TicketAttachmentUploader(this, attachmentRecycler, new TicketRetryListener(this));


        submitButton.setOnClickListener(v -> {

            // Hide and reset all errors
            subjectError.setVisibility(View.GONE);
            // Earlier errors are cleared before each validation, so input that has since been
            // fixed no longer shows the old message.
            setErrorBackground(false, textBox);

            int maxNormalizedDigits = b0_2.g(contentEdit);

            boolean hasInputError;
            // Returns null when the input is valid, otherwise the message to show under the text
            // box.
            String contentErrorText = replyManager.getInputError(maxNormalizedDigits, "add_reply_desc_input_type");
            if (contentErrorText != null) {
                subjectError.setVisibility(View.VISIBLE);
                subjectError.setText(contentErrorText);
                setErrorBackground(true, textBox);
                hasInputError = true;
            } else {
                hasInputError = false;
            }

            // Submit is possible when there is no input error and the attached files are valid
            boolean submitPossible = !hasInputError && !replyManager.hasInvalidFiles();
            if (submitPossible) {
                // The buttons are switched off before any request starts, so a second tap cannot
                // send the reply twice.
                TicketAttachmentUploader.setButtonsState(false, attachButton, buttonProgress, submitButton, titleText);

                // The uploader's limit and readiness are reset before each new send attempt.
                replyManager.ticketLimit.reset();
                replyManager.isReady = false;


                // Adding reply is different, we should make a reply with no file
                if (replyManager.ticketId != 0)
                    replyManager.uploadFrom(replyManager.currentIndex);
                else {
                    // Reached only when the uploader's ticketId is 0. The reply is sent as text
                    // only, and the call is stored so it can be cancelled. Otherwise the uploader
                    // resumes from its currentIndex.
                    addReplyCall = ShortTimeoutApiProvider.getApi()
                            .addTicketReply(ticketId, contentEdit.getText().toString().trim());
                    addReplyCall.enqueue(new AddTicketReplyCallback(this));
                }
            }
        });

        attachButton.setOnClickListener(v -> {
            // When this returns true the attachment dialog opens at once. Otherwise the
            // permissions are requested with code 1, and onRequestPermissionsResult opens the
            // dialog after they are granted.
            if (PermissionHelper.requestMissingPermissions(AppUtils.storagePermissions, this, 1))
                replyManager.showDiscardDialog();
        });

        repliesAdapter = new TicketReplyAdapter(replies, this);
        b0_2.j(1, repliesRecycler);
        repliesRecycler.setAdapter(repliesAdapter);
        // The list sits inside the NestedScrollView, so it does not scroll on its own.
        repliesRecycler.setNestedScrollingEnabled(false);

        // The adapter shows the uploader's own attachment list.
        attachmentAdapter = new FileAttachAdapter(replyManager.attachments, new TicketRepliesSelectionListener(this));
        b0_2.j(1, attachmentRecycler);
        attachmentRecycler.setAdapter(attachmentAdapter);

        Call<ApiResponse<TicketResponse>> call = ShortTimeoutApiProvider.getApi().showTicketReplies(ticketId);
        // The centre loading stays visible until the replies callback handles the response.
        loadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new TicketRepliesCallback(this));
        contentEdit.addTextChangedListener(new TicketRepliesTextWatcher(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.cancelCalls(addReplyCall);
        // The uploader is marked stopped before its upload and complete calls are cancelled, so it
        // stops working for a destroyed screen.
        replyManager.isStopped = true;
        AppUtils.cancelCalls(replyManager.uploadCall, replyManager.completeCall);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant has an effect: it opens the attachment dialog. A denial does nothing.
        PermissionHelper permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onGranted() {
                replyManager.showDiscardDialog();
            }

            @Override
            public final void onDenied() {
            }
        });
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void closeScreen() {
        // The isActive check keeps a finished or destroyed screen from being closed again.
        if (AppUtils.isActive(instance)) {
            instance.finish();
            if (refreshParent) {
                // The reference is null once the ticket list screen is destroyed, so the list is
                // reloaded only when that screen is still active.
                TicketActivity parent = MyApplication.instance.ticketActivity;
                if (AppUtils.isActive(parent))
                    parent.reloadTickets(true);
            }
        }
    }

    // Sets the error or the normal background of the view
    public final void setErrorBackground(boolean error, View view) {
        if (error)
            view.setBackground(AppUtils.getDrawable(R.drawable.round_gray5_error_r15));
        else
            view.setBackground(AppUtils.getDrawable(R.drawable.round_gray5_r15));
    }
}
