/*
 * Handles one page of the invoice list for InvoiceListFragment. On success it records whether more
 * pages exist, optionally clears the list, appends the page and redraws through adapter2. Once the
 * list holds any invoice it sets a tooltip flag. It then updates the empty states with the applied
 * dates and ends loading. Server errors and error messages only end loading. Failures of cancelled
 * calls are not reported.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.evredex.android.utils.MyApplication;

import java.util.List;

import api.model.InvoiceListResponse;
import app.model2.Invoice;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceListCallback extends BaseCallback<ApiResponse<InvoiceListResponse>> {
    public final InvoiceListFragment fragment;
    /**
     * When true, the shown invoices are cleared before this page is added.
     */
    public final boolean reset;

    public InvoiceListCallback(InvoiceListFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public final void showServerError(Call<ApiResponse<InvoiceListResponse>> call, Response<ApiResponse<InvoiceListResponse>> response) {
        // The base class reports the error first; then the fragment leaves its loading state.
        super.showServerError(call, response);
        fragment.onLoadFinished(fragment.activity);
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<InvoiceListResponse>> response) {
        InvoiceListResponse invoicesResponse = response.body().getResult();
        // lastPageLoaded is the negation of the server's hasMore value. InvoiceScrollListener loads
        // more only while it is false.
        fragment.lastPageLoaded = !invoicesResponse.hasMore();

        InvoiceListFragment fragment = this.fragment;
        List<Invoice> invoices = invoicesResponse.getInvoices();

        // Example: 20 invoices shown and a page of 10 gives 10 after a reset, 30 otherwise.
        if (reset) {
            fragment.invoices.clear();

        }
        AppUtils.appendItems(fragment.invoices, invoices, fragment.adapter2);

        // Only the tooltip file is written, and only after at least one invoice is listed.
        SharedPreferences toolTipShown = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences userData = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        SharedPreferences smsSetting = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        SharedPreferences evreDex = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = toolTipShown.edit();

        if (fragment.invoices.size() != 0) {
            editor.putBoolean("COMPLETE_SETTING_TOOLTIP_SHOWN_STATUS", true);
            // commit writes synchronously on the calling thread.
            editor.commit();
        }

        // Uses the size of the whole list, so an empty later page does not show an empty state
        // when earlier invoices remain.
        fragment.showResult(fragment.invoices.size(), fragment.appliedFromDate, fragment.appliedToDate);

        fragment.onLoadFinished(fragment.activity);

        // fragment.adapter is the filter panel; with no chips left, the screen counts as not
        // submitted.
        if (fragment.adapter.items.size() == 0)
            fragment.submitted = false;
    }

    @Override
    public void onFailure(Call<ApiResponse<InvoiceListResponse>> call, Throwable t) {
        // A call cancelled for a newer reset load reports nothing; that load is running.
        if (!call.isCanceled()) super.onFailure(call, t);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        // An error message leaves the list as it was and only ends loading.
        fragment.onLoadFinished(fragment.activity);
    }
}
