/*
 * Drives an invoice list screen with a filter drawer, search, sorting and a from/to date range.
 * initFilters fills the filter model with five option groups, keyed 1 to 5, and ties each key to
 * one of the id lists that loadInvoices sends. The date pickers write pending fromDate/toDate
 * through their callbacks. onSubmit checks them, and applyFilter copies them into
 * appliedFromDate/appliedToDate, which are the only dates a request carries. Every reload goes
 * through loadInvoices, which shares the loading flag and currentCall with the base class and
 * hands each response to InvoiceListCallback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import app.adapters.FactorListAdapter;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import app.data.AppRepository;
import app.model.ProductParams;
import app.model2.FilterOption;
import app.model2.FilterGroup;
import app.model2.Invoice;
import app.model2.ColorStatus;
import app.model2.PaymentMethod;
import app.model2.SelectedIds;
import app.model2.Slide;
import app.model2.SocialMedia;
import api.model.InvoiceListResponse;
import app.ui2.AppUtils;
import app.ui2.DataLoader;
import app.ui2.DateFilter;
import app.ui2.InvoiceGate;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;

public class InvoiceListFragment extends BaseListFragment {

    /**
     * The same list instance is handed to adapter2 in onViewCreated, after being cleared there.
     */
    public ArrayList<Invoice> invoices = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    public FactorListAdapter adapter2;
    /**
     * fromDate/toDate are the pending picker values as "day/month/year". The applied pair changes
     * only in applyFilter or when the delete icon clears it, and only the applied pair reaches the
     * request.
     */
    public String fromDate, toDate, appliedFromDate, appliedToDate;
    public DateFilter fromDatePicker, toDatePicker;
    public LinearLayout dateFromLayout, dateToLayout;
    public TextView dayFromView, monthFromView, yearFromView;
    public TextView dayToView, monthToView, yearToView;
    public FrameLayout timeFrame;
    public LinearLayout filteredTimeLayout, dateFilterLayout;
    public ImageView dateArrowIcon, deleteDateFilterIcon;
    /**
     * Starts false, matching dateFilterLayout being hidden in bindViews, and only the frm_time
     * click toggles it.
     */
    public boolean isDateFilterOpen;
    /**
     * Each of these list objects is registered with the model through SelectedIds in initFilters
     * and is passed as-is to getInvoiceList in loadInvoices.
     */
    public ArrayList<Integer> statuses = new ArrayList<>();
    public ArrayList<Integer> trackingStatuses = new ArrayList<>();
    public ArrayList<Integer> paymentMethods = new ArrayList<>();
    public ArrayList<Integer> socialMedias = new ArrayList<>();
    public ArrayList<Integer> types = new ArrayList<>();
    public TextView filteredTimeTxt, timeText;

    @Override
    public final void initFilters() {
        AppRepository appRepository = new AppRepository();
        // This counter numbers only the two invoice-type options, so stuff gets id 0 and service
        // gets id 1.
        int id = 0;
        //-----------------types
        String invoiceType = AppUtils.getString(R.string.invoiceType);
        ArrayList<FilterOption> choiceList5 = new ArrayList<>();
        String stuffFactor = AppUtils.getString(R.string.stuff);
        choiceList5.add(new FilterOption(stuffFactor, 5, id++));

        String serviceFactor = AppUtils.getString(R.string.service);
        choiceList5.add(new FilterOption(serviceFactor, 5, id++));
        // Group key 5 must match the key of SelectedIds(types, 5) below. The other pairings are 1
        // for status, 2 for tracking status, 3 for payment method and 4 for social media.
        FilterGroup filterGroupInvoiceType = new FilterGroup(invoiceType, choiceList5, 5);

        //-----------------status
        String name1 = AppUtils.getString(R.string.status);
        ArrayList<FilterOption> choiceList1 = new ArrayList<>();
        // Status options carry the ids of the stored ColorStatus rows, so the statuses list holds
        // those ids.
        ArrayList<ColorStatus> InvoiceColors = appRepository.getInvoiceColors();
        for (ColorStatus InvoiceColor : InvoiceColors) {
            String name = InvoiceColor.getTitle();
            int myId = InvoiceColor.getId();
            choiceList1.add(new FilterOption(name, 1, myId));
        }
        FilterGroup filterGroup1 = new FilterGroup(name1, choiceList1, 1);

        //-----------------socialMedia
        String socialMedia = AppUtils.getString(R.string.SocialMedia);
        ArrayList<FilterOption> choiceList4 = new ArrayList<>();
        ArrayList<SocialMedia> socialMedias = appRepository.getSocialMedias();
        for (SocialMedia media : socialMedias) {
            String name = media.getTitle();
            int mediaId = media.getMediaId();
            choiceList4.add(new FilterOption(name, 4, mediaId));
        }
        FilterGroup filterGroupSocialMedia = new FilterGroup(socialMedia, choiceList4, 4);

        //-----------------preStatus
        String preStatus = AppUtils.getString(R.string.trackingStatusWithoutQotation);
        ArrayList<FilterOption> choiceList2 = new ArrayList<>();
        ArrayList<Slide> preInvoices = appRepository.getTrackingStatuses();
        for (Slide preInvoice : preInvoices) {
            String name = preInvoice.getTitle();
            int myId = preInvoice.getId();
            choiceList2.add(new FilterOption(name, 2, myId));
        }
        FilterGroup filterGroup2 = new FilterGroup(preStatus, choiceList2, 2);

        //-----------------paymentMethod
        String paymentMethod = AppUtils.getString(R.string.paymentMethodWithoutQotation);
        ArrayList<FilterOption> choiceList3 = new ArrayList<>();
        // Payment methods are rebuilt from ProductParams rows, mapping order to id, subtitle to
        // description, title to title and body to image. Only the title and id reach the filter
        // options.
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        List<ProductParams> paymentMethodsBody = appRepository.paymentMethodDao.getAll();
        for (ProductParams productParams : paymentMethodsBody) {
            PaymentMethod paymentMethod_ = new PaymentMethod();
            paymentMethod_.setId(productParams.order);
            paymentMethod_.setDescription(productParams.subtitle);
            paymentMethod_.setTitle(productParams.title);
            paymentMethod_.setImage(productParams.body);
            paymentMethods.add(paymentMethod_);
        }
        for (PaymentMethod preInvoice : paymentMethods) {
            String name = preInvoice.getTitle();
            int myId = preInvoice.getId();
            choiceList3.add(new FilterOption(name, 3, myId));
        }
        FilterGroup filterGroup3 = new FilterGroup(paymentMethod, choiceList3, 3);

        // Only the invoice-type group starts expanded.
        filterGroupInvoiceType.expanded = true;

        model.entries.add(filterGroupInvoiceType);
        model.entries.add(filterGroup1);
        model.entries.add(filterGroup2);
        model.entries.add(filterGroup3);
        model.entries.add(filterGroupSocialMedia);

        // Each selection list is paired with the same key as its group above. The groups are added
        // in a different order from their key numbers.
        model.addSelection(new SelectedIds(types, 5));
        model.addSelection(new SelectedIds(statuses, 1));
        model.addSelection(new SelectedIds(trackingStatuses, 2));
        model.addSelection(new SelectedIds(this.paymentMethods, 3));
        model.addSelection(new SelectedIds(this.socialMedias, 4));
    }

    @Override
    public final void bindViews(View v) {
        super.bindViews(v);

        dayFromView = v.findViewById(R.id.edt_day_from);
        yearToView = v.findViewById(R.id.edt_year_to);
        monthToView = v.findViewById(R.id.edt_month_to);
        dayToView = v.findViewById(R.id.edt_day_to);
        monthFromView = v.findViewById(R.id.edt_month_from);
        yearFromView = v.findViewById(R.id.edt_year_from);
        filteredTimeTxt = v.findViewById(R.id.txt_date_filter);
        timeText = v.findViewById(R.id.txt_date);
        dateFilterLayout = v.findViewById(R.id.li_date_filter);
        filteredTimeLayout = v.findViewById(R.id.li_filtered_time);
        dateArrowIcon = v.findViewById(R.id.img_date_arrow);
        deleteDateFilterIcon = v.findViewById(R.id.img_delete_date_filter);
        timeFrame = v.findViewById(R.id.frm_time);
        dateFromLayout = v.findViewById(R.id.li_date_from);
        dateToLayout = v.findViewById(R.id.li_date_to);

        // The fragment itself receives these clicks, and onClick dispatches them by view id after
        // the base class has handled them.
        timeFrame.setOnClickListener(this);
        dateFromLayout.setOnClickListener(this);
        deleteDateFilterIcon.setOnClickListener(this);
        dateToLayout.setOnClickListener(this);

        // Both start hidden. The applied-date summary is shown only by applyFilter, and only when
        // both dates are set.
        dateFilterLayout.setVisibility(View.GONE);
        filteredTimeLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onSearchTextChanged(String text) {
        // Each text change restarts from page 0. Because reset is true, loadInvoices cancels any
        // request still running.
        query = text;
        reloadList(true);
    }

    @Override
    public final void onSubmit() {
        // The flag is set whatever the outcome, including when date validation below rejects the
        // submit.
        submitted = true;

        // If at least one date is pending, the dates are validated. With none pending, only the
        // filter selections are compared.
        if (fromDate != null || toDate != null) {
            boolean canSubmit = true;

            if (fromDate == null && toDate != null) {
                canSubmit = false;
                AppUtils.showToast(getString(R.string.pleaseInsertFromDateErrorToast), getActivity());

            } else if (fromDate != null && toDate == null) {
                canSubmit = false;
                AppUtils.showToast(getString(R.string.pleaseInsertToDateErrorToast), getActivity());

            } else if (fromDate != null && toDate != null && !fromDate.equals(toDate) && (toDatePicker.timeInMillis < fromDatePicker.timeInMillis)) {
                canSubmit = false;
                AppUtils.showToast(getString(R.string.dateFilterError), getActivity());
            }
            // Both dates are non-null here, because the branches above reject the cases with one
            // date missing. The filter is reapplied when either date differs from the applied one
            // or the model's results differ from adapter.items as JSON; otherwise the drawer just
            // closes.
            if (canSubmit) {
                if (!fromDate.equals(appliedFromDate) ||
                        !toDate.equals(appliedToDate) ||
                        AppUtils.notEqualAsJson(adapter.items, model.collectResults())) {
                    applyFilter();
                } else {
                    drawerLayout.closeDrawers();
                }
            }
        } else {
            if (AppUtils.notEqualAsJson(adapter.items, model.collectResults())) {
                applyFilter();
            } else {
                drawerLayout.closeDrawers();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.li_date_from:
                // The picker fills these three text views, and FromDateCallback stores the chosen
                // date as the pending fromDate.
                fromDatePicker.showPicker(dayFromView, monthFromView, yearFromView, false);
                break;

            case R.id.li_date_to:
                toDatePicker.showPicker(dayToView, monthToView, yearToView, false);
                break;

            case R.id.frm_time:
                // Opening updates the toggle state before expanding, and closing collapses first.
                // The flag records which of the two happened last.
                if (!isDateFilterOpen) {
                    isDateFilterOpen = true;
                    AppUtils.updateToggleState(getActivity(), false, timeText, dateArrowIcon);
                    AppUtils.expand(dateFilterLayout);
                } else {
                    AppUtils.collapse(dateFilterLayout);
                    isDateFilterOpen = false;
                    AppUtils.updateToggleState(getActivity(), true, timeText, dateArrowIcon);
                }
                break;

            case R.id.img_delete_date_filter:
                // Pending and applied dates are both cleared, so the reload below sends null dates
                // and a later submit sees no date range.
                fromDate = null;
                toDate = null;
                appliedFromDate = null;
                appliedToDate = null;

                dayToView.setText("");
                monthToView.setText("");
                yearToView.setText("");

                dayFromView.setText("");
                monthFromView.setText("");
                yearFromView.setText("");

                reloadList(true);
                filteredTimeLayout.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader's listener reloads from page 0 whenever its sort selection changes.
        filterModel = new DataLoader(activity, rootView);

        filterModel.listener = new ReloadCallback(this);

        filterModel.refreshSelection();

        // The pickers must exist before any date click or submit, since onSubmit reads their
        // timeInMillis.
        fromDatePicker = new DateFilter(getActivity());
        toDatePicker = new DateFilter(getActivity());

        fromDatePicker.listener = new FromDateCallback(this);

        toDatePicker.listener = new ToDateCallback(this);


        String title = AppUtils.getString(R.string.notAddedAnyInvoiceTitle);
        String body = AppUtils.getString(R.string.notAddedInvoiceDesc);

        AppUtils.setupEmptyView(rootView, title, body, R.drawable.ic_invoice_list_empty);

        String searchHint = AppUtils.getString(R.string.searchInInvoices);
        drawerCallbacks.setHint(searchHint);
        // The first load sends the normalized empty query.
        query = "";

        AppUtils.setupToolbar(view, true);
        // The list is emptied before the new adapter is attached, so the recycler view starts with
        // no rows.
        invoices.clear();
        adapter2 = new FactorListAdapter(getActivity(), invoices,new FactorClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter2);

        recyclerView.addOnScrollListener(new InvoiceScrollListener(this));

        // This is the initial load: page 0, with the loading overlay shown.
        reloadList(true);

        String str = MyApplication.appContext.getString(R.string.addInvoice);

        AppUtils.setupAddButton(str, view, new AppUtils.ActionCallback() {
            @Override
            public final void onAction() {
                // The add screen is opened with null as its second argument.
                InvoiceGate.openAddInvoice(getActivity(), null);
            }
        });
    }

    /**
     * A reset load always passes the in-flight guard in loadInvoices. Clearing loadingNextPage
     * makes the later filter-icon update use false.
     */
    public final void reloadList(boolean showLoading) {
        loadingNextPage = false;
        loadInvoices( 0, true, showLoading);
    }

    public final void loadInvoices(int page, boolean reset, boolean showLoading) {

        FragmentActivity activity = getActivity();
        // While a request is in flight, further pages are dropped, not queued; a reset load
        // replaces the one running.
        if (!loading || reset) {
            // The previous call is cancelled before a new one starts, so at most one request is
            // tracked in currentCall.
            AppUtils.cancel(currentCall);
            loading = true;

            // The filter icon is updated and the submit button disabled while the request is being
            // built and sent.
            AppUtils.updateFilterIcon(activity, rootView, false);
            submitFilterButton.setEnabled(false);

            if (showLoading) AppUtils.showLoading(rootView, true);

            // only the first selected invoice type is sent
            Integer preStatus;
            // If types holds [0, 1], only 0 is sent. With no type selected, null is sent.
            if (AppUtils.isNotEmpty(types)) {
                preStatus = types.get(0);
            } else preStatus = null;

            // Dates come from the applied pair, not the pending one, so a picked date has no
            // effect until applyFilter runs.
            Call<ApiResponse<InvoiceListResponse>> call = ShortTimeoutApiProvider.getApi().getInvoiceList(
                    filterModel.getSelectedSortType(),
                    page,
                    appliedFromDate,
                    appliedToDate,
                    statuses,
                    trackingStatuses,
                    socialMedias,
                    paymentMethods,
                    preStatus,
                    AppUtils.normalizeText(query));

            // After reloadList, loadingNextPage is false, so this repeats the earlier update; for
            // other callers it reflects their paging state.
            AppUtils.updateFilterIcon(activity, rootView, loadingNextPage);

            // currentCall is stored so that the next reset load can cancel this request.
            currentCall = call;
            // The reset flag travels with the callback, so the response handler knows whether this
            // was a fresh page-0 load.
            call.enqueue(new InvoiceListCallback(this, reset));
        }
    }

    public final void applyFilter() {
        // The drawer is closed before the pending dates become the applied ones used by the next
        // request.
        setProgressVisible(true);
        drawerLayout.closeDrawers();

        appliedFromDate = fromDate;
        appliedToDate = toDate;

        // If either date is missing, the summary's visibility is left as it was.
        if (fromDate != null && toDate != null) {
            filteredTimeLayout.setVisibility(View.VISIBLE);
            filteredTimeTxt.setText(AppUtils.getString(R.string.fromDate) + " " + appliedFromDate + " - " + AppUtils.getString(R.string.toDate) + " " + appliedToDate);
        }

        // refreshList runs before the reload, which starts again from page 0 with the loading
        // overlay.
        refreshList();
        reloadList(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_invoices_list;
    }

    @Override
    public final void onFilterReset() {
        // A filter reset and a filter change both reload from page 0 with the loading overlay.
        reloadList(true);
    }

    @Override
    public final void onFilterChanged() {
        reloadList(true);
    }

    @Override
    public final void onSortChanged() {
        // A sort change only opens the sort dialog here, and no reload is started by this method.
        filterModel.showSortDialog();
    }

    @Override
    public final void onRefreshRequested() {
        // The refresh reloads from page 0 without the loading overlay.
        reloadList(false);
    }

}
