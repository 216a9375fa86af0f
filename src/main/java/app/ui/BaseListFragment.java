/*
 * Base fragment for list screens that combine a result list, a filter drawer, a search bar,
 * swipe-to-refresh and three empty states. onCreateView inflates the layout from getLayoutId.
 * onViewCreated then binds the views and creates the FilterPanel and ResultCollector. It also
 * wires swipe-to-refresh to onRefreshRequested and the search bar, through GlideOptions, to
 * onSearchTextChanged. The hook methods here are empty for subclasses to fill. Load callbacks such
 * as InvoiceListCallback report back through showResult and then onLoadFinished, and share the
 * loading, submitted, loadingNextPage and lastPageLoaded flags with the subclass and its scroll
 * listener.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evredex.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.FilterAdapter;
import app.callbacks.DrawerOwner;
import app.ui2.DrawerSlideCallback;
import app.ui2.FilterPanel;
import app.ui2.ResultCollector;
import app.ui2.SearchBar;
import app.ui2.SortSelector;
import app.ui2.AppUtils;
import retrofit2.Call;

public class BaseListFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_FILTER_MODE;
    public View rootView;
    public TextView submitFilterButton;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView;
    public RecyclerView filtersRecycler;
    public FilterAdapter filterAdapter;
    public FloatingActionButton scrollToTopButton;
    public SwipeRefreshLayout swipeRefresh;
    public FrameLayout noFilterResultView;
    public LinearLayout filterSortParent;
    public LinearLayout emptyView;
    public View includedFactor;
    public AppBarLayout appBar;
    public FragmentActivity activity;
    /**
     * Holds the filter selections and groups; its entries list backs filterAdapter, and
     * collectResults feeds the chips in the filter panel.
     */
    public ResultCollector model;
    /**
     * Filter panel whose items, adapter, filteredRecycler and filtersLayout are read by
     * refreshList, resetFilters, setProgressVisible and showResult.
     */
    public FilterPanel adapter;
    public SortSelector filterModel;
    public SearchBar drawerCallbacks;
    /**
     * Set to "" in onViewCreated, so showResult can call equals on it; a null value would throw
     * there.
     */
    public String query;
    public boolean loading = false;
    public Call<?> currentCall;
    /**
     * Set by onSubmit and cleared by InvoiceListCallback once the filter panel has no items.
     */
    public boolean submitted;
    public boolean loadingNextPage;
    /**
     * InvoiceListCallback sets this from each page; while it is true the scroll listener stops
     * requesting pages.
     */
    public boolean lastPageLoaded = false;

    static {
        DEFAULT_FILTER_MODE = 0;
    }



    /**
     * onCreateView inflates whatever this returns, so every subclass must override it with a real
     * layout resource.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Called in onViewCreated after model exists and before FilterAdapter wraps model.entries, so
     * entries added here are shown in the drawer.
     */
    public void initFilters() {
    }



    /**
     * Hides the chip layout first, then drops all selections, chips and groups, leaving the filter
     * state empty.
     */
    public final void resetFilters() {
        setProgressVisible(false);
        model.resetSelections();
        adapter.items.clear();
        model.clearGroups();
    }

    /**
     * Empty hooks for subclasses; no code in this class calls them.
     */
    public void onFilterChanged() {
    }

    public void onSortChanged() {
    }

    public void onFilterReset() {
    }

    /**
     * Rebuilds the chip row from the model: show the layout, replace items with collectResults,
     * redraw and scroll to the first chip. If no filter is selected, collectResults yields nothing
     * and the layout is hidden again.
     */
    public final void refreshList() {
        setProgressVisible(true);
        adapter.items.clear();
        adapter.items.addAll(model.collectResults());
        adapter.adapter.notifyDataSetChanged();
        adapter.filteredRecycler.scrollToPosition(0);
        if (adapter.items.size() == 0) {
            setProgressVisible(false);
        }
    }

    /**
     * Runs when the submit button is tapped (see onClick); overrides that still want the flag set
     * must call super.
     */
    public void onSubmit() {
        submitted = true;
    }

    /**
     * Receives the typed text from GlideOptions, or "" when the search is cleared.
     */
    public void onSearchTextChanged(String text) {
    }

    /**
     * Must run before anything touches these fields; onViewCreated calls it first. The submit
     * button's clicks are routed to this fragment's onClick.
     */
    public void bindViews(View view) {
        filterSortParent = view.findViewById(R.id.li_filter_and_sort_parent);
        LinearLayout layout = view.findViewById(R.id.li_sort_and_filter);
        CollapsingToolbarLayout collapsingToolbar = view.findViewById(R.id.collapse);
        noFilterResultView = view.findViewById(R.id.frm_no_filter_result);
        scrollToTopButton = view.findViewById(R.id.fab_scroll_to_top);
        emptyView = view.findViewById(R.id.li_empty);
        submitFilterButton = view.findViewById(R.id.txt_submit_filter_and_sort);
        recyclerView = view.findViewById(R.id.rec_data);
        filtersRecycler = view.findViewById(R.id.recycler_filters);
        filtersRecycler = view.findViewById(R.id.recycler_filters);
        submitFilterButton.setOnClickListener(this);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        includedFactor = view.findViewById(R.id.included_factor_contain);
        appBar = view.findViewById(R.id.appbar);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // A transparent scrim and zero elevation let the drawer open without darkening or
        // shadowing the content behind it.
        drawerLayout.setScrimColor(getActivity().getResources().getColor(android.R.color.transparent));
        drawerLayout.setDrawerElevation(0.0F);
    }



    /**
     * Called when the user pulls to refresh; the spinner stops only when onLoadFinished runs.
     */
    public void onRefreshRequested() {
    }

    /**
     * Ends every loading state at once: re-enables submit, hides the keyboard, the progress and
     * loading overlays, and the swipe spinner. InvoiceListCallback calls it on success, server
     * error and error message.
     */
    public final void onLoadFinished(Activity activity) {
        loading = false;
        submitFilterButton.setEnabled(true);
        AppUtils.setKeyboardVisible(activity, rootView, false);
        AppUtils.showProgress(rootView, false);
        AppUtils.showLoading(rootView, false);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Starts by hiding all empty states and showing the filter bar, so a non-zero count leaves
     * just the list visible. With count 0 one state is chosen. Example: no dates, no chips, query
     * "abc" gives the no-search-result view. Query "" gives the empty view with the filter bar
     * hidden.
     */
    public final void showResult(int count, Object appliedFromDate, Object appliedToDate) {
        noFilterResultView.setVisibility(View.GONE);
        AppUtils.setNoSearchResultVisible(activity, rootView, false);
        emptyView.setVisibility(View.GONE);
        filterSortParent.setVisibility(View.VISIBLE);
        if (count == 0) {
            // Either applied date, or any chip in the filter panel, counts as an active filter.
            boolean hasFilter = appliedFromDate != null || appliedToDate != null || adapter.adapter.getItemCount() != 0;
            if (hasFilter) {
                noFilterResultView.setVisibility(View.VISIBLE);
            } else if (query.equals("")) {
                filterSortParent.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else
                AppUtils.setNoSearchResultVisible(activity, getView(), true);
        }
    }

    /**
     * Shows or hides the filter panel's chip layout.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible)
            adapter.filtersLayout.setVisibility(View.VISIBLE);
        else
            adapter.filtersLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.txt_submit_filter_and_sort) {
            onSubmit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because FilterPanel, SearchBar and the AppUtils overlay helpers all
        // work on it later.
        rootView = inflater.inflate(getLayoutId(), container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first because the steps below use swipeRefresh, filtersRecycler,
        // drawerLayout and includedFactor.
        this.bindViews(view);
        activity = getActivity();
        adapter = new FilterPanel(this.rootView, getActivity(), new InvoiceSetting(this));
        model = new ResultCollector();
        query = "";

        // The loading overlay stays up until onLoadFinished hides it.
        AppUtils.showLoading(view, true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                BaseListFragment.this.onRefreshRequested();
            }
        });
        // The model was created above, so initFilters can fill it before the adapter is built on
        // model.entries.
        this.initFilters();
        filterAdapter = new FilterAdapter(getActivity(), model.entries);
        filtersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        filtersRecycler.setAdapter(filterAdapter);
        // The drawer callback gets this fragment through DrawerListener, plus the included view
        // and the drawer itself.
        drawerLayout.setDrawerListener(new DrawerSlideCallback(activity, drawerLayout, activity, new DrawerListener(this), includedFactor, drawerLayout));

        drawerCallbacks = new SearchBar(getActivity(), this.rootView, new GlideOptions(this));

    }

    /** The screen behind the drawer callback: DrawerSlideCallback resets its unsubmitted filters. */
    public static final class DrawerListener implements DrawerOwner {
        /**
         * Back-reference to the owning list screen.
         */
        public final BaseListFragment fragment;

        public DrawerListener(BaseListFragment fragment) {
            this.fragment = fragment;
        }
    }
}
