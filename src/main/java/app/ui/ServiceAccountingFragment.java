/*
 * Services section of the accounting report, built on AccountingReportFragment. It supplies its
 * layout, its report type and five text fields, and fills them from the services SaleSummary of
 * the parent response. Values are bound when the view is created and again whenever showCharts
 * receives a summary.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import app.model2.SaleSummary;
import app.ui2.AppUtils;

public class ServiceAccountingFragment extends AccountingReportFragment {

    private TextViewWithDecimalPoint
            factorText,
            costsText,
            sellCountBehSiteText,
            profitText,
            sellCountText;

    @Override
    public String getReportType() {
        return getParentResponse().services.getType();
    }

    /**
     * Runs the base binding first, then looks up the five text views that bindValues writes to.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        factorText = view.findViewById(R.id.txt_factor);
        costsText = view.findViewById(R.id.txt_costs);
        sellCountBehSiteText = view.findViewById(R.id.txt_count_selled_beh_site);
        profitText = view.findViewById(R.id.txt_total_profit);
        sellCountText = view.findViewById(R.id.txt_count_selled);
    }

    @Override
    public void showCharts(@NonNull SaleSummary sale) {
        super.showCharts(sale);
        bindValues(sale);
    }

    /**
     * Needs bindViews to have run. Amounts carry the toman label, while the invoice count and
     * profit are plain numbers. The field named sellCountText receives the total sale price.
     */
    public void bindValues(@NonNull SaleSummary sale) {
        factorText.setText(sale.getInvoiceCount() + "");
        sellCountText.setText(sale.getTotalSalePrice() + "  " +  AppUtils.getString(R.string.toman));
        sellCountBehSiteText.setText(sale.getTotalSalesBehSite() + "  " + AppUtils.getString(R.string.toman));
        profitText.setText(sale.getTotalProfit() + "");
        costsText.setText(sale.getTotalCost() + "  " +  AppUtils.getString(R.string.toman));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_services_accounting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SaleSummary saleSummary = getParentResponse().services;
        // Calls the base showCharts directly, so the override's own binding does not run here;
        // bindValues follows explicitly.
        super.showCharts(saleSummary);
        bindValues(saleSummary);

        saleSummary = getParentResponse().services;
        bindValues(saleSummary);
    }
}
