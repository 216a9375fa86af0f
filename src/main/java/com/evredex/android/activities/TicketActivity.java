/*
 * Shows the user's support tickets in a pull-to-refresh list, with links to an FAQ screen and a
 * new-ticket screen. onCreate binds the views and wires the adapter and scroll listener, then
 * starts loading the first page. loadTickets enqueues a paged ticketList request whose result goes
 * to TicketLoadCallback, and stopLoading clears the progress state afterwards. The activity
 * registers itself on MyApplication.instance so the replies screen can ask it to reload, and it
 * clears that reference when destroyed.
 */
package com.evredex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.TicketAdapter;
import base.BaseActivity;
import app.callbacks.TicketDialogListener;
import app.callbacks.TicketLoadCallback;
import app.callbacks.TicketScrollListener;
import app.model2.Ticket;
import retrofit2.Call;
import api.model.UserTicketsResponse;
import app.ui2.AppUtils;
import app.ui2.IntentFactory;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class TicketActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list handed to the adapter, which receives this same list object.
     */
    public ArrayList<Ticket> tickets = new ArrayList<>();
    public TicketAdapter adapter;
    /**
     * Set to this in onCreate and passed to the adapter and the load callback in place of this.
     */
    public TicketActivity instance;
    public ImageView emptyImage;
    public SwipeRefreshLayout swipeRefresh;
    public FloatingActionButton scrollToTopButton;
    public AppBarLayout appBar;
    public RecyclerView ticketRecycler;
    public CollapsingToolbarLayout collapsingToolbar;
    public LinearLayout requestsLayout;
    public TextView addTicketText, faqText;
    public AppBarLayout.LayoutParams collapseParams;
    /**
     * loadingStarted is true from the first loadTickets call of a loading run until stopLoading
     * resets it. loading is reset to false by reloadTickets and passed to checkConnection.
     */
    public boolean loadingStarted = false, loading;
    public boolean hasData = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        instance = this;

        emptyImage = findViewById(R.id.img_empty_list);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        scrollToTopButton = findViewById(R.id.fab_scroll_to_top);
        addTicketText = findViewById(R.id.txt_add_ticket);
        faqText = findViewById(R.id.txt_faq);
        appBar = findViewById(R.id.appbar);
        ticketRecycler = findViewById(R.id.rec_support);
        collapsingToolbar = findViewById(R.id.collapse);
        requestsLayout = findViewById(R.id.li_requests);


        FrameLayout faqButton = findViewById(R.id.frm_faq);
        faqButton.setOnClickListener(this);
        addTicketText.setOnClickListener(this);
        faqText.setOnClickListener(this);

        tickets.clear();
        // Captured once so updateEmptyView can reapply the same params object later.
        collapseParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        AppUtils.setupToolbar(this, null, getString(R.string.backup), 0, true);
        tickets.clear();

        adapter = new TicketAdapter(instance, tickets, new TicketDialogListener(this));
        b0_2.j(1, ticketRecycler);
        ticketRecycler.setAdapter(adapter);
        ticketRecycler.addOnScrollListener(new TicketScrollListener(this));

        // The screen starts with the bottom layout hidden and the first page loading under the
        // full-view progress.
        updateEmptyView(true);
        reloadTickets(true);
        // A pull-to-refresh reloads without the full-view progress, since the swipe spinner
        // already shows activity.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                reloadTickets(false);
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded, and only then can a swipe
                // start a refresh. When the bar is partly collapsed, the layout stays enabled only
                // while a refresh is already running, so scrolling the list does not start a new
                // one.
                if (i == 0)
                    swipeRefresh.setEnabled(true);
                else
                    swipeRefresh.setEnabled(swipeRefresh.isRefreshing());
            }
        });

        // Lets TicketRepliesActivity.closeScreen find this screen and reload it.
        MyApplication.instance.ticketActivity = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so the application object keeps no reference to a destroyed screen.
        MyApplication.instance.ticketActivity = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 200 hides the bottom layout and reloads page 0
        // without the full-view progress.
        if (resultCode == RESULT_OK && requestCode == 200) {
            updateEmptyView(true);
            reloadTickets(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The FAQ frame and the FAQ text share the same action.
        switch (v.getId()) {
            case R.id.frm_faq:
            case R.id.txt_faq:
                startActivity(new Intent(this, FaqActivity.class));
                break;
            case R.id.txt_add_ticket:
                IntentFactory.openTicket(this, "");
                break;
        }
    }

    /**
     * Resets the loading flag and loads the first page.
     *
     * @param showLoading shows the full view progress if true
     */
    public final void reloadTickets(boolean showLoading) {
        // The loading flag is cleared before the request so checkConnection sees false. Page 0 is
        // always requested as the first page.
        loading = false;
        loadTickets(0, true, showLoading);
    }

    /**
     * Shows or hides the bottom layout with the FAQ and add ticket buttons
     * and reapplies the collapsing toolbar's layout params.
     *
     * @param isAppBarOpen hides the layout if true, shows it if false
     */
    public final void updateEmptyView(boolean isAppBarOpen) {
        if (isAppBarOpen) {
            requestsLayout.setVisibility(View.GONE);
            collapsingToolbar.setLayoutParams(collapseParams);
        } else {
            requestsLayout.setVisibility(View.VISIBLE);
            collapsingToolbar.setLayoutParams(collapseParams);
        }
    }

    /**
     * Ends a loading run: resetting loadingStarted lets the next loadTickets show the progress
     * again. It then hides the full-view progress, stops the swipe spinner and calls
     * checkConnection with false, using the separately passed Activity.
     */
    public static void stopLoading(TicketActivity this_, Activity act) {
        this_.loadingStarted = false;
        AppUtils.showLoading(this_.findViewById(android.R.id.content).getRootView(), false);
        this_.swipeRefresh.setRefreshing(false);
        AppUtils.checkConnection(act, this_.findViewById(android.R.id.content).getRootView(), false);
    }

    /**
     * Loads a page of tickets.
     *
     * @param page             page index;
     * @param isFirstPage      passed to the load callback;
     * @param showProgressView shows full view progress if true when loading starts;
     * @see #reloadTickets(boolean)
     */
    public final void loadTickets(int page, final boolean isFirstPage, boolean showProgressView) {
        // Only the first call of a loading run may show the full-view progress. For example,
        // reloadTickets(true) sets the flag and shows the progress; a later loadTickets(2, false,
        // true) before stopLoading skips it.
        if (!loadingStarted) {
            loadingStarted = true;
            if (showProgressView)
                AppUtils.showLoading(findViewById(android.R.id.content).getRootView(), true);
        }

        // The page index goes to the request unchanged, through the short-timeout provider.
        Call<ApiResponse<UserTicketsResponse>> call = ShortTimeoutApiProvider.getApi().ticketList(page);
        final TicketActivity act = instance;
        AppUtils.checkConnection(act, findViewById(android.R.id.content).getRootView(), loading);
        // The callback gets both this and the stored instance, and isFirstPage passes through to
        // it unchanged.
        call.enqueue(new TicketLoadCallback(this, isFirstPage, act));
    }

}
