/*
 * Loads a ticket's replies into TicketRepliesActivity. Success replaces the reply list, scrolls to
 * the bottom once the views are laid out, and shows the reply box only for open tickets. Errors
 * hide the loading layout and finish the screen.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.TicketRepliesActivity;

import java.util.ArrayList;

import app.ui2.AppUtils;
import app.model2.Ticket;
import app.model2.TicketReply;
import api.model.TicketResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class TicketRepliesCallback extends BaseCallback<ApiResponse<TicketResponse>> {
    public final TicketRepliesActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<TicketResponse>> call, Response<ApiResponse<TicketResponse>> response) {
        super.showServerError(call, response);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.finish();
    }

    @Override
    public final void onSuccessResult(Response response) {
        TicketResponse ticketResponse = (TicketResponse) ((ApiResponse) response.body()).getResult();
        // Aliveness is checked on activity.instance; when it is not alive, the reply is dropped.
        if (!AppUtils.isAlive(activity.instance)) {
            return;
        }
        Ticket ticket = ticketResponse.getTicket();
        // The list is cleared before adding, so a reload shows no duplicates.
        activity.replies.clear();
        activity.confirmExit = true;
        java.util.List<TicketReply> ticketReplies = ticket.getTicketReplies();
        AppUtils.addAllAndNotify(activity.replies, ticketReplies, activity.repliesAdapter);
        // Posted so the scroll runs after the new items are laid out; the task also hides the
        // loading layout.
        activity.scrollView.post(new TicketRepliesScrollTask(activity));
        // A closed ticket hides both the text box and the submit button.
        if (ticket.isClosed()) {
            activity.textBox.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        } else {
            activity.textBox.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
        }
    }

    public TicketRepliesCallback(TicketRepliesActivity activity) {
        this.activity = activity;
    }
}
