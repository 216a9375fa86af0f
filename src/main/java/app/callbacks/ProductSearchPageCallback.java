/*
 * Applies one page of product search results to BaseAddProductForInvoiceActivity. It records
 * whether the server reached the end, optionally rebuilds the list with a leading add-product row,
 * and appends the page. It then chooses between the search card, the no-result view and search
 * mode based on how many rows follow that leading row. The loading flag set here is what
 * ScrollLoadListener checks before asking for another page. hideLoading runs after success, server
 * errors and error messages.
 */
package app.callbacks;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddProductForInvoiceActivity;
import api.model.ProductListResponse;
import app.model2.Product;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import java.util.List;
import retrofit2.Call;
import retrofit2.Response;

/**
 * CALLBACK: Responds to product-search requests triggered by {@link BaseAddProductForInvoiceActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: appends products, updates pagination flags, and toggles empty states.
 * - onErrorMessage: hides the loading spinner after a failure.
 * - showServerError: defers to {@link BaseCallback} for common error handling then resets loading.
 *
 */
public final class ProductSearchPageCallback extends BaseCallback<ApiResponse<ProductListResponse>> {

    public final BaseAddProductForInvoiceActivity activity;
    public final boolean resetList;

    public ProductSearchPageCallback(BaseAddProductForInvoiceActivity activity,
                               boolean resetList) {
        this.activity = activity;
        this.resetList = resetList;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ProductListResponse>> response) {
        ProductListResponse body = response.body().getResult();
        // True once results are exhausted, which stops ScrollLoadListener from requesting further
        // pages.
        activity.loading = body.isEnd();
        List<Product> products = body.getProducts();
        if (AppUtils.isAlive(activity.activity)) {
            // Clearing and inserting the add-product row before appendItems keeps that row at
            // index 0, so lastIndex counts only the real products. For example, a reset followed
            // by zero products gives size 1 and lastIndex 0.
            if (resetList) {
                activity.recentProducts.clear();
                // First row of the list is the "add product" entry
                Product addItem = new Product();
                addItem.listType = "add_product";
                activity.recentProducts.add(addItem);
            }
            activity.includeInactive = true;
            AppUtils.appendItems(activity.recentProducts, products, activity.recentAdapter);
            AppUtils.showNoResult(activity.activity, null, false);
            activity.setSearchMode(false);
            int lastIndex = activity.recentProducts.size() - 1;
            View rootView = activity.activity.getWindow().getDecorView().getRootView();
            String searchText = activity.searchQuery;
            if (rootView != null) {
                CardView searchCard = rootView.findViewById(R.id.crd_search);
                // searchQuery must be non-null here. With an empty query, the search card is
                // hidden when only the add row is present and shown otherwise.
                if (searchText.equals("")) {
                    if (lastIndex == 0) {
                        searchCard.setVisibility(View.GONE);
                    } else {
                        searchCard.setVisibility(View.VISIBLE);
                    }
                }
            }
            // With a query, lastIndex 0 shows the no-result view; without one, lastIndex 0
            // switches on search mode instead.
            if (!activity.searchQuery.equals("")) {
                AppUtils.showNoResult(activity.activity, null, lastIndex == 0);
            } else {
                activity.setSearchMode(lastIndex == 0);
            }
        }
        activity.hideLoading(activity.activity);
    }

    @Override
    public void showServerError(Call<ApiResponse<ProductListResponse>> call, Response<ApiResponse<ProductListResponse>> rawResponse) {
        super.showServerError(call, rawResponse);
        activity.hideLoading(activity.activity);
    }

    @Override
    public void onFailure(Call<ApiResponse<ProductListResponse>> call, Throwable t) {
        // A call cancelled for a newer query reports nothing; that query's load is running.
        if (!call.isCanceled()) super.onFailure(call, t);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        activity.hideLoading(activity.activity);
    }
}
