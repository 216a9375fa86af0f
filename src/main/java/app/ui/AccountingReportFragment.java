/*
 * Shows an accounting report as two chart tabs, sales and profit, for a date range the user picks.
 * The range lives in an ExpiryTracker, which keeps an edited pair of dates and an applied pair.
 * The pickers and the preset sheet change the edited pair, and showAmount then reveals the submit
 * row. Submit checks the order of the dates, copies the edited pair into the applied pair and
 * calls loadAccounting. That call sends only the applied pair, and showCharts rebuilds the pager
 * from the result. The listener objects reach back into this fragment through public fields, so
 * bindViews must run before any of them fires.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import api.model.AccountingWrapper;

import app.adapters.TabsPagerAdapter;
import app.invoice.sheets.TimePeriodBottomSheet;
import app.model2.ExpirationPolicy;
import app.model2.HomeSections;
import app.model2.SaleSummary;
import app.ui2.AppUtils;
import app.ui2.DateFilter;
import app.ui2.DatePickerListener;
import app.ui2.EndDateListener;
import app.ui2.ExpiryTracker;
import app.ui2.ResultCallback;
import app.ui2.StartDateListener;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Response;

public class AccountingReportFragment extends Fragment implements View.OnClickListener {

    /**
     * Index into dateFilter.responses of the preset applied when the view is created; 0 picks the
     * first preset in the list.
     */
    private static final int INITIAL_FILTER_ID = 0;
    public FragmentActivity activity;
    public SwipeRefreshLayout swipeRefresh;

    public NestedScrollView nestedScrollView;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView dateTitleText;
    public LinearLayout fromDateLayout;
    public LinearLayout filterDateLayout;
    public LinearLayout toDateLayout;
    public FrameLayout submitDateLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Holds the edited pair (fromDate/toDate), the applied pair (appliedFromDate/appliedToDate),
     * both pickers and the current statusCode. The two pairs differ from a pick until submit
     * copies one into the other.
     */
    public ExpiryTracker dateFilter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        bindViews(view);

        // The listener wraps this fragment, so the tracker and the code below can reach the
        // fragment's views through it.
        dateFilter = new ExpiryTracker(activity, new ReportFragmentListener(this));

        dateFilter.responses.clear();
        // With an empty preset list no preset is applied and both date pairs stay null, so the
        // first load sends no dates.
        dateFilter.responses.addAll(AppUtils.getDateFilters());

        // one picker for the start date and one for the end date
        FragmentActivity trackerActivity = dateFilter.activity;
        DateFilter fromDatePicker = dateFilter.fromDatePicker = new DateFilter(trackerActivity);
        DateFilter toDatePicker = dateFilter.toDatePicker = new DateFilter(trackerActivity);
        // Each listener holds the tracker, so a date picked in one picker goes to that picker's
        // own field.
        fromDatePicker.listener = new StartDateListener(dateFilter);
        toDatePicker.listener = new EndDateListener(dateFilter);

        ExpirationPolicy expirationPolicy = null;
        // Both pairs start null and get values only from the preset below.
        dateFilter.toDate = null;
        dateFilter.fromDate = null;
        dateFilter.appliedToDate = null;
        dateFilter.appliedFromDate = null;
        if (AppUtils.isNotEmpty(dateFilter.responses))
            expirationPolicy = dateFilter.responses.get(INITIAL_FILTER_ID);
        if (expirationPolicy != null) {
            dateFilter.updateExpiry(expirationPolicy);

            // After updateExpiry, the edited pair is copied into the applied pair so that the
            // first loadAccounting asks for the preset's range.
            dateFilter.appliedFromDate = dateFilter.fromDate;
            dateFilter.appliedToDate = dateFilter.toDate;

            // The fragment read back through the listener is this same fragment.
            ReportFragmentListener b = (ReportFragmentListener) dateFilter.listener;
            AccountingReportFragment fragment = b.fragment;
            showDates(fragment, expirationPolicy);
        }

        // At first the edited and applied dates match, so there is nothing to submit; showAmount
        // shows this row after a pick.
        submitDateLayout.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // swipe is true, so only the swipe spinner shows and the full loading overlay is
                // not turned on.
                loadAccounting(true);
            }
        });
        // The first load asks for the default range, replacing the parent's undated summary.
        loadAccounting(false);
    }

    /**
     * Reads the parcelable stored under "parentAccountingResponse", or returns null when no
     * arguments were set.
     */
    public final HomeSections getParentResponse() {

        if (getArguments() != null)
            return getArguments().getParcelable("parentAccountingResponse");
        else
            return null;
    }

    /**
     * Must run before any other method touches the view fields. The four date controls send their
     * clicks to onClick.
     */
    public void bindViews(View view) {

        fromDateLayout = view.findViewById(R.id.li_fromDate);
        toDateLayout = view.findViewById(R.id.li_toDate);

        nestedScrollView = view.findViewById(R.id.nested_scroll_view);

        dateTitleText = view.findViewById(R.id.txt_filter_date_title);

        fromDateText = view.findViewById(R.id.txt_from_date);
        toDateText = view.findViewById(R.id.txt_to_date);

        LinearLayout datesLayout = view.findViewById(R.id.li_dates);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        submitDateLayout = view.findViewById(R.id.frm_submit_date);
        filterDateLayout = view.findViewById(R.id.li_filter_date);

        fromDateLayout.setOnClickListener(this);
        toDateLayout.setOnClickListener(this);
        submitDateLayout.setOnClickListener(this);
        filterDateLayout.setOnClickListener(this);
    }

    /**
     * Puts the report under the given key and the number under "type". A non-null report that is
     * not Serializable makes the cast throw ClassCastException.
     */
    public final HomeSection createChartFragment(int number, String fragmentKey, Object reportResponse) {
        HomeSection chartFragment = new HomeSection();
        Bundle bundle = new Bundle();
        bundle.putSerializable(fragmentKey, (Serializable) reportResponse);

        bundle.putInt("type", number);
        chartFragment.setArguments(bundle);
        return chartFragment;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Inflates the layout from getLayoutId without attaching it, because the fragment manager adds
     * the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public String getReportType() {
        return null;
    }

    /**
     * Always requests the applied dates, never the ones still being edited. If the call is null,
     * it returns before any loading indicator is turned on. Every callback path ends in
     * hideLoading, but a success that finds the fragment no longer added.
     */
    public final void loadAccounting(final boolean swipe) {

        final String fromDateId = dateFilter.appliedFromDate;
        final String toDateId = dateFilter.appliedToDate;

        String reportType = getReportType();
        // The request carries the report type from getReportType and the applied pair read just
        // above.
        Call<ApiResponse<AccountingWrapper>> call = ShortTimeoutApiProvider.getApi()
                .accounting(reportType, fromDateId, toDateId);

        if (call == null)
            return;

        // A swipe load already shows the refresh spinner, so the overlay is only turned on
        // otherwise; hideLoading clears both either way.
        if (!swipe)
            AppUtils.setLoading(getView(), true);
        call.enqueue(new BaseCallback<ApiResponse<AccountingWrapper>>() {
            @Override
            public void showServerError(Call<ApiResponse<AccountingWrapper>> call, Response<ApiResponse<AccountingWrapper>> r) {
                super.showServerError(call, r);
                hideLoading(AccountingReportFragment.this);
            }

            @Override
            public void onSuccessResult(Response<ApiResponse<AccountingWrapper>> r) {
                // If the fragment was detached while the request ran, the result is dropped and no
                // view is touched.
                if (!AccountingReportFragment.this.isAdded())
                    return;
                AccountingWrapper result = r.body().getResult();

                showCharts(result.getAccounting());

                hideLoading(AccountingReportFragment.this);
            }

            @Override
            public void onErrorMessage(String message) {
                hideLoading(AccountingReportFragment.this);
            }
        });
    }

    /**
     * A null summary leaves the current charts and tabs as they are. Otherwise the submit row is
     * hidden, because the dates just loaded are the applied ones, and the pager is rebuilt.
     */
    public void showCharts(SaleSummary accounting) {

        if (accounting != null) {

            submitDateLayout.setVisibility(View.GONE);

            viewPager.removeAllViews();
            // Linking the tabs before setAdapter is fine: TabLayout follows the pager's adapter
            // changes, so the tabs are built from the titles added below.
            tabLayout.setupWithViewPager(viewPager);

            // Page 0 is sales and page 1 is profit; the numbers 2 and 1 go into each chart's
            // "type" argument.
            HomeSection saleFragment = createChartFragment(2, "sale", accounting.getStats().getSales());
            HomeSection profitFragment = createChartFragment(1, "profit", accounting.getStats().getProfits());

            // The child fragment manager ties the chart fragments to this fragment's lifecycle.
            TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
            adapter.addFragment(saleFragment, MyApplication.appContext.getString(R.string.saleChart));
            adapter.addFragment(profitFragment, MyApplication.appContext.getString(R.string.profitChart));

            viewPager.setAdapter(adapter);
            // Opens on page 1, the profit chart.
            viewPager.setCurrentItem(1);

        }

    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {

            // Each date row opens its own picker. The DatePickerListener gets both the picker and
            // the text view that shows the date.
            case R.id.li_toDate: {
                DateFilter toDatePicker = dateFilter.toDatePicker;
                PersianDatePickerDialog dialog = toDatePicker.buildPicker();
                dialog.setListener(new DatePickerListener(toDatePicker, toDateText));
                dialog.show();
                break;
            }

            case R.id.li_fromDate: {
                DateFilter fromDatePicker = dateFilter.fromDatePicker;
                PersianDatePickerDialog dialog = fromDatePicker.buildPicker();
                dialog.setListener(new DatePickerListener(fromDatePicker, fromDateText));
                dialog.show();
                break;
            }

            case R.id.frm_submit_date:

                boolean b = true;

                // Equal date strings skip the time check below, so a range of a single day is
                // accepted.
                boolean datesDiffer = !dateFilter.fromDate.equals(dateFilter.toDate);

                // the end date must not be before the start date
                if (datesDiffer && dateFilter.toDatePicker.getTimeOrNow() < dateFilter.fromDatePicker.getTimeOrNow()) {
                    String message = AppUtils.getString(R.string.accountingDateError);
                    AppUtils.showMessage(message, dateFilter.activity);
                    b = false;
                }

                if (b) {

                    // Copying the edited pair into the applied pair is the only thing that makes
                    // loadAccounting ask for the new range.
                    dateFilter.appliedFromDate = dateFilter.fromDate;
                    dateFilter.appliedToDate = dateFilter.toDate;

                    loadAccounting(false);
                }
                break;

            case R.id.li_filter_date: {
                FragmentActivity trackerActivity = dateFilter.activity;
                // The current statusCode is passed as "filterId", and the ResultCallback on the
                // tracker receives the sheet's choice.
                int filterId = dateFilter.statusCode;
                ResultCallback callback = new ResultCallback(dateFilter);
                TimePeriodBottomSheet sheet = new TimePeriodBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("filterId", filterId);
                sheet.listener = callback;
                sheet.setArguments(bundle);
                sheet.show(trackerActivity.getSupportFragmentManager(), sheet.getTag());
                break;
            }

            default:
                break;
        }

    }

    /**
     * Writes a picked date and the preset title, then reveals the submit row so that the edited
     * dates can be applied.
     */
    public static void showAmount(AccountingReportFragment accountingReportFragment, ExpirationPolicy filter, TextView filterText, String finalFilterDate) {

        filterText.setText(finalFilterDate);
        accountingReportFragment.dateTitleText.setText(filter.getTitle());

        accountingReportFragment.submitDateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the overlay and the swipe spinner together, whichever of them the load turned on.
     */
    public static void hideLoading(AccountingReportFragment fragment) {
        AppUtils.setLoading(fragment.getView(), false);
        fragment.swipeRefresh.setRefreshing(false);
    }

    /**
     * Writes the edited pair, not the applied one, into the two date texts, along with the preset
     * title.
     */
    public static void showDates(AccountingReportFragment accountingReportFragment, ExpirationPolicy filter) {

        String startDate = accountingReportFragment.dateFilter.fromDate;
        String endDate = accountingReportFragment.dateFilter.toDate;

        accountingReportFragment.fromDateText.setText(startDate);
        accountingReportFragment.toDateText.setText(endDate);
        accountingReportFragment.dateTitleText.setText(filter.getTitle());
    }

}
