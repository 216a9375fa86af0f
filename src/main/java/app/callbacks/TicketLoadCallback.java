/*
 * Handles each page of the ticket list request for the ticket screen. clearList decides whether
 * the returned page replaces the current list or is appended to it. Every outcome ends with the
 * static stopLoading using the stored activity context, so the loading state is cleared on
 * success, error messages and server errors alike.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.evredex.android.activities.TicketActivity;

import java.util.List;

import app.model2.Ticket;
import api.model.UserTicketsResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

// Request callback for paginated ticket-list loads.
// It keeps whether the call should replace or append the current page data.
public final class TicketLoadCallback extends BaseCallback<ApiResponse<UserTicketsResponse>> {
    public final TicketActivity activity;
    public final boolean clearList;
    public final Activity activityContext;

    public TicketLoadCallback(TicketActivity activity, boolean clearList, Activity activityContext) {
        this.activity = activity;
        this.clearList = clearList;
        this.activityContext = activityContext;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        TicketActivity.stopLoading(activity, activityContext);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserTicketsResponse>> response) {
        UserTicketsResponse data = response.body().getResult();
        // hasData takes the server's end flag as it is. The scroll listener stops requesting pages
        // once this is true.
        activity.hasData = data.isEnd();
        List<Ticket> tickets = data.getUserTickets();
        // The list and views are touched only while the instance is alive. A null page skips the
        // merge but still updates the empty view from the current count.
        if (AppUtils.isActivityAlive(activity.instance)) {
            if (tickets != null) {
                if (clearList) {
                    activity.tickets.clear();
                }
                AppUtils.appendItems(activity.tickets, tickets, activity.adapter);
            }
            // With 0 tickets after the merge, the empty view and the empty image both show; any
            // ticket hides the image.
            activity.updateEmptyView(activity.tickets.size() == 0);
            if (activity.tickets.size() == 0) {
                activity.emptyImage.setVisibility(View.VISIBLE);
            } else {
                activity.emptyImage.setVisibility(View.GONE);
            }
        }
        TicketActivity.stopLoading(activity, activityContext);
    }

    @Override
    public void showServerError(Call<ApiResponse<UserTicketsResponse>> call, Response<ApiResponse<UserTicketsResponse>> response) {
        super.showServerError(call, response);
        TicketActivity.stopLoading(activity, activityContext);
    }
}
