/*
 * Receives one page of products for ProductListFragment. A refreshing load clears the list before
 * adding, while other loads append. Every outcome other than a silent cancel ends by clearing the
 * loading state.
 */
package app.ui;

import java.util.List;

import api.model.ProductListResponse;

import app.model2.Product;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductsCallback extends BaseCallback<ApiResponse<ProductListResponse>> {
    private final ProductListFragment fragment;
    private final boolean refreshing;

    public ProductsCallback(ProductListFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void showServerError(Call<ApiResponse<ProductListResponse>> call, Response<ApiResponse<ProductListResponse>> r) {
        super.showServerError(call, r);
        ProductListFragment.stopLoading(fragment, fragment.activity);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ProductListResponse>> r) {
        ProductListResponse result = r.body().getResult();

        // isEnd marks the last page, which the fragment keeps in lastPageLoaded.
        fragment.lastPageLoaded = result.isEnd();
        List<Product> responseItems = result.getProducts();
        // Page 0 loads pass refreshing as true, so a reload replaces the old items instead of
        // adding to them.
        if (refreshing)
            fragment.products.clear();
        AppUtils.appendItems(fragment.products, responseItems, fragment.productAdapter);

        // The result view is given the total count and the applied price bounds.
        fragment.showResult(fragment.products.size(), fragment.fromPrice, fragment.toPrice);

        ProductListFragment.stopLoading(fragment, fragment.activity);
        // When the base adapter ends up empty, submitted is reset.
        if (fragment.adapter.items.size() == 0)
            fragment.submitted = false;
    }

    @Override
    public void onFailure(Call<ApiResponse<ProductListResponse>> call, Throwable t) {
        // A call cancelled for a newer refreshing load reports nothing; that load is running.
        if (!call.isCanceled()) super.onFailure(call, t);
    }

    @Override
    public void onErrorMessage(String message) {
        ProductListFragment.stopLoading(fragment, fragment.activity);
    }
}
