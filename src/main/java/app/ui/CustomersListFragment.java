/*
 * Shows the paged customer list with search and pull-to-refresh. Its public fields are state
 * shared with CustomerListCallback, CustomerScrollListener and CustomerSearchListener.
 * loadCustomers starts one request at a time and records it in currentCall. The callback fills
 * customers and resets the flags through hideLoading, the scroll listener asks for further pages,
 * and the search listener sets searchQuery and refreshes. onViewCreated must run before any of
 * these, since it binds the views and builds the adapter they use.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evredex.android.R;
import com.evredex.android.activities.AddOrEditCustomerActivity;
import api.model.CustomerListResponse;
import app.adapters.ClientsAdapter;
import app.model2.UserAccount;
import app.ui2.SearchBar;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;

public class CustomersListFragment extends Fragment implements ClientsAdapter.ClientListener, View.OnClickListener {

    public LinearLayout emptyLayout, loadMoreLayout;
    public ClientsAdapter adapter;
    /**
     * loading is true from the start of a request until hideLoading. hasMore holds the reply's end
     * flag, so true means no further pages. showLoadingIndicator is read when the next request
     * starts.
     */
    public boolean loading, hasMore, showLoadingIndicator;
    public View rootView;
    /**
     * The adapter is built over this same list object, and the callback edits it in place.
     */
    public ArrayList<UserAccount> customers = new ArrayList<>();
    public RecyclerView recyclerView;
    public FloatingActionButton scrollToTopButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set to empty in onViewCreated and when the search is cleared. CustomerListCallback compares
     * it with empty to choose between the empty layout and the progress view.
     */
    public String searchQuery;
    public AppBarLayout appBar;
    public SearchBar searchView;
    /**
     * Kept so the next request can cancel the running one before starting.
     */
    private Call<ApiResponse<CustomerListResponse>> currentCall;


    /**
     * While a request is running, new pages are dropped, not queued; a refresh replaces the
     * running request. isRefresh becomes
     * CustomerListCallback's append flag, which clears the list before adding the results.
     */
    public void  loadCustomers(int page, boolean isRefresh, boolean showLoading) {
        Activity activity = getActivity();

        // For example, while loading is true a scroll call (isRefresh false) does nothing, but a
        // refresh cancels currentCall and starts over.
        if(!loading || isRefresh){
            AppUtils.cancel(currentCall);
            loading = true;

            if (showLoading) {
                AppUtils.setLoading(rootView, true);
            }

            Call<ApiResponse<CustomerListResponse>> call = ShortTimeoutApiProvider.getApi().customerList(page, AppUtils.nullIfEmpty(searchQuery));

            if(call != null) {
                // showLoadingIndicator holds the value set by refreshCustomers or by the scroll
                // listener just before this call.
                AppUtils.setLoadingIndicator(activity, rootView, showLoadingIndicator);
                currentCall = call;
                call.enqueue(new CustomerListCallback(this, isRefresh, activity));
            }
        }
    }

    /**
     * Always restarts from page 0 as a refresh, replacing any running request.
     */
    public void refreshCustomers(boolean showLoadingIndicator, boolean showLoading) {
        this.showLoadingIndicator = showLoadingIndicator;
        loadCustomers(0, true, showLoading);
    }

    /**
     * Static helper the callbacks call when a request ends. It resets loading so further pages may
     * load, and stops all three progress displays, including the swipe spinner.
     */
    public static void hideLoading(CustomersListFragment frag, Activity activity) {
        frag.loading = false;
        AppUtils.setLoading(frag.rootView, false);
        AppUtils.setLoadingIndicator(activity, frag.rootView, false);
        frag.swipeRefresh.setRefreshing(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the callbacks and hideLoading use it.
        rootView = inflater.inflate(R.layout.fragment_customers_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view,
                              Bundle savedInstanceState) {

        appBar = view.findViewById(R.id.appbar);
        scrollToTopButton = view.findViewById(R.id.fab_scroll_to_top);
        recyclerView = view.findViewById(R.id.rec_client);
        emptyLayout = view.findViewById(R.id.li_empty);
        loadMoreLayout = view.findViewById(R.id.li_load_more);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        AppUtils.setupAddButton(AppUtils.getString(R.string.addCustomerTitle), view, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                ComponentActivity activity = getActivity();
                Intent intent = new Intent(activity, AddOrEditCustomerActivity.class);
                intent.putExtra("customerInfo", (Parcelable) null);
                // startActivityForResult hands request code 3 back with the result, so this launch
                // can be told apart from others.
                activity.startActivityForResult(intent, 3);
            }
        });

        // Cleared because the fragment instance can outlive its view, so a recreated view starts
        // from an empty list before the first refresh.
        customers.clear();

        adapter = new ClientsAdapter(getActivity(), customers, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CustomerScrollListener(this));

        // Must be set before the first refresh, since the request and the callback both read it.
        searchQuery = "";
        refreshCustomers(false, true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh shows neither loading overlay. The swipe spinner itself is stopped
                // in hideLoading.
                refreshCustomers(false, false);
            }
        });

        searchView = new SearchBar(getActivity(), rootView, new CustomerSearchListener(this));
        searchView.setHint(AppUtils.getString(R.string.searchInCustomers));
    }

    @Override
    public void onClick(View view) {
    }
}
