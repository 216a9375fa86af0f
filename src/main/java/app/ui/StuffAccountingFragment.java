/*
 * Shows the stuff section of the parent accounting report. It binds extra amount views on top of
 * the base report views and fills them from the same SaleSummary the charts use. The parent
 * response supplies both the report type and the summary, so getParentResponse must return data by
 * the time onViewCreated runs.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;
import app.model2.SaleSummary;
import app.ui2.AppUtils;
import com.evredex.android.utils.TextViewWithDecimalPoint;

public class StuffAccountingFragment extends AccountingReportFragment {

    public TextViewWithDecimalPoint factorText, soldCountText, totalProfitText, buyCountText
            , packagingCostText, shippingCostText, soldBehSiteCountText;

    @Override
    public void bindViews(View rootView) {
        // Base views bind first. The extra fields here are looked up in the same root view.
        super.bindViews(rootView);

        factorText = rootView.findViewById(R.id.txt_factor);
        soldBehSiteCountText = rootView.findViewById(R.id.txt_count_selled_beh_site);
        totalProfitText = rootView.findViewById(R.id.txt_total_profit);
        soldCountText = rootView.findViewById(R.id.txt_count_selled);
        buyCountText = rootView.findViewById(R.id.txt_count_buy);
        packagingCostText = rootView.findViewById(R.id.txt_packaging_cost);
        shippingCostText = rootView.findViewById(R.id.txt_shipping_cost);
    }

    @Override
    public String getReportType() {
        return getParentResponse().stuff.getType();
    }

    @Override
    public void showCharts(SaleSummary summary) {
        // Every chart update through this method also updates the text values, so the two stay in
        // step.
        super.showCharts(summary);
        showAccountingValues(summary);
    }

    public void showAccountingValues(SaleSummary summary) {
        // Price amounts get two spaces and a currency string from resources. The invoice count and
        // total profit are shown as bare numbers.
        buyCountText.setText(summary.getTotalBuyPrice() + "  " + AppUtils.getString(R.string.toman));
        // Concatenating with an empty string turns the number into text, so setText gets a string
        // rather than an int, which it would treat as a resource id.
        factorText.setText("" + summary.getInvoiceCount());
        soldCountText.setText(summary.getTotalSalePrice() + "  " + AppUtils.getString(R.string.toman));
        shippingCostText.setText(summary.getTotalShippingCost() + "  " + AppUtils.getString(R.string.toman));
        packagingCostText.setText(summary.getTotalPackagingCost() + "  " + AppUtils.getString(R.string.toman));
        soldBehSiteCountText.setText(summary.getTotalSalesBehSite() + "  " + AppUtils.getString(R.string.toman));
        totalProfitText.setText("" + summary.getTotalProfit());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SaleSummary summary = getParentResponse().stuff;
        showCharts(summary);

        showAccountingValues(getParentResponse().stuff);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stuff_accounting;
    }

}
