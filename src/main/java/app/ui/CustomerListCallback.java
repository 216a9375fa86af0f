/*
 * Handles the reply to a customer-list request started by CustomersListFragment.loadCustomers. It
 * writes the page into the fragment's shared list, adapter and flags. Every outcome except a
 * cancelled failure ends in CustomersListFragment.hideLoading, which clears the fragment's loading
 * flag so the next page or refresh can start.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import api.model.CustomerListResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerListCallback extends BaseCallback<ApiResponse<CustomerListResponse>> {
    public final CustomersListFragment fragment;
    /**
     * True for a refresh. A successful reply then empties the fragment's list before the new
     * customers are added.
     */
    public final boolean append;
    public final Activity activity;

    public CustomerListCallback(CustomersListFragment fragment, boolean append, Activity activity) {
        this.fragment = fragment;
        this.append = append;
        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<CustomerListResponse>> call, Response<ApiResponse<CustomerListResponse>> response) {
        super.showServerError(call, response);
        // Server errors also release the loading state, so a later scroll or refresh can send a
        // new request.
        CustomersListFragment.hideLoading(fragment, activity);
    }

    @Override
    public void onFailure(Call<ApiResponse<CustomerListResponse>> call, Throwable t) {
        // A call cancelled for a newer refresh reports nothing; that refresh is running.
        if (!call.isCanceled()) super.onFailure(call, t);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        CustomersListFragment.hideLoading(fragment, activity);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<CustomerListResponse>> response) {
        CustomerListResponse result = response.body().getResult();
        // hasMore stores isEnd(). CustomerScrollListener treats true as no more pages and pages
        // only while it is false; with no more pages the load-more row goes, as it does on a scroll.
        fragment.hasMore = result.isEnd();
        if (fragment.hasMore) {
            fragment.loadMoreLayout.setVisibility(View.GONE);
        }

        // A null customer list leaves the current rows as they are, and no rows are added or
        // removed.
        if (result.getCustomers() != null) {
            if (append) {
                fragment.customers.clear();
            }
            AppUtils.appendItems(fragment.customers, result.getCustomers(), fragment.adapter);
        }

        // Read after the append, so it counts every row now held, not just this page. For example,
        // 20 earlier rows plus 10 new ones gives 30.
        int size = fragment.customers.size();
        AppUtils.setProgressVisible(fragment.getActivity(), fragment.rootView, false);
        fragment.emptyLayout.setVisibility(View.GONE);

        // Only an empty list reaches here. With no search text the empty layout is shown; with
        // search text the progress view is shown instead.
        if (size == 0) {

            if (fragment.searchQuery.equals("")){
                if (fragment.customers.size() == 0) {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyLayout.setVisibility(View.GONE);
                }
            } else {
                AppUtils.setProgressVisible(fragment.getActivity(), fragment.rootView,
                        fragment.customers.size() == 0);
            }
        }

        // Runs last, so loading is cleared only after the list and views reflect this reply.
        CustomersListFragment.hideLoading(fragment, activity);
    }
}
