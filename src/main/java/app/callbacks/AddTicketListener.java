package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.AddTicketActivity;
import api.model.TicketReplyWrapper;
import app.ui2.AppUtils;
import app.ui2.IntentFactory;
import app.ui2.TicketAttachmentUploader;
import com.evredex.android.utils.MyApplication;

/**
 * CALLBACK: Handles {@link TicketAttachmentUploader.TicketUploadListener} events for ticket creation.
 *
 * ResponsibilityMethod Summary:
 * - onUploadSuccess: launches the newly created ticket thread and closes the compose screen.
 * - onUploadCancelled: restores buttons to their idle state.
 * - onUploadFailed: resets buttons and shows the retry text.
 *
 */
public final class AddTicketListener implements TicketAttachmentUploader.TicketUploadListener {
    public final AddTicketActivity activity;
    public AddTicketListener(AddTicketActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTicketCompleted(TicketReplyWrapper ticketReply) {
        // The new ticket thread is opened before this screen finishes.
        IntentFactory.openTicketReplies(activity,ticketReply.getTicketReply().getTicket());
        // RESULT_OK with an empty intent tells the caller a ticket was created.
        activity.setResult(Activity.RESULT_OK,new Intent());
        // The app's tracked current activity may be a different screen from this one. It is
        // finished too, if set, before this screen finishes.
        Activity currentActivity = MyApplication.instance.currentActivity;
        if (currentActivity != null) {
            currentActivity.finish();
        }
        activity.thisActivity.finish();
    }

    @Override
    public void onUploadsReset() {
        TicketAttachmentUploader.setButtonsState(true,activity.attachFrame,
                activity.progressView, activity.submitFrame,activity.titleText);
    }

    @Override
    public void onUploadIncomplete() {
        TicketAttachmentUploader.setButtonsState(true,activity.attachFrame,
                activity.progressView, activity.submitFrame,activity.titleText);
        // After a failure the title text reads "retry". A cancel restores the buttons but keeps
        // the title text unchanged.
        activity.titleText.setText(AppUtils.getString(R.string.retry));
    }
}
