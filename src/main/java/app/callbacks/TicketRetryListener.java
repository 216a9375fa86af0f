/*
 * Reacts to sending a ticket reply with attachments from TicketRepliesActivity. On completion it
 * appends the reply, clears the text box and attachments, resets the reply manager and flags the
 * parent for refresh. When uploads are incomplete or reset, it enables the buttons again, and
 * changes the title to retry only when incomplete.
 */
package app.callbacks;

import com.evredex.android.R;
import com.evredex.android.activities.TicketRepliesActivity;

import app.ui2.AppUtils;
import app.ui2.TicketAttachmentUploader;
import app.model2.TicketReply;
import api.model.TicketReplyWrapper;

public final class TicketRetryListener implements TicketAttachmentUploader.TicketUploadListener {
    public final TicketRepliesActivity activity;

    @Override
    public final void onTicketCompleted(TicketReplyWrapper wrapper) {
        // Add the result to the replies at the bottom.
        TicketReply reply = wrapper.getTicketReply();
        // Inserting at size appends: with 3 replies, the new one goes to index 3 and
        // notifyItemInserted receives 3.
        activity.replies.add(activity.replies.size(), reply);
        activity.repliesAdapter.notifyItemInserted(activity.replies.size() - 1);
        activity.repliesRecycler.scrollToPosition(activity.replies.size());
        // Reset / Clear the state.
        activity.contentEdit.setText("");
        // Cleanup the attachments lists.
        activity.replyManager.attachments.clear();
        activity.attachmentAdapter.notifyDataSetChanged();
        // Reply manager state is reset: currentIndex here and ticketId at the end both return to
        // 0.
        activity.replyManager.currentIndex = 0;
        // Set the refresh parent to true.
        activity.refreshParent = true;
        // Posted to the scroll view, so it runs after the inserted reply is laid out.
        activity.scrollView.post(new TicketRepliesRunnable(activity));
        activity.replyManager.ticketId = 0;
    }

    @Override
    public final void onUploadIncomplete() {
        TicketAttachmentUploader.setButtonsState(true, activity.attachButton, activity.buttonProgress, activity.submitButton, activity.titleText);
        // Only the incomplete case relabels the title with the retry string.
        activity.titleText.setText(AppUtils.getString(R.string.retry));
    }

    @Override
    public final void onUploadsReset() {
        TicketAttachmentUploader.setButtonsState(true, activity.attachButton, activity.buttonProgress, activity.submitButton, activity.titleText);
    }

    public TicketRetryListener(TicketRepliesActivity activity) {
        this.activity = activity;
    }
}
