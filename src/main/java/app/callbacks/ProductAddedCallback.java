/*
 * Handles the reply to adding a product to an existing invoice. Errors clear the loading
 * container. A non-null result returns the updated invoice with requestCode 8 as RESULT_OK, shows
 * a count message and finishes the host.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import app.ui2.AppUtils;
import api.model.InvoiceParcelHolder;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ProductAddedCallback extends BaseCallback<ApiResponse<InvoiceParcelHolder>> {
    public final BaseAddProductForInvoiceActivity activity;
    /**
     * Count shown in the success message; the only constructor sets it to 1.
     */
    public final int quantity;

    @Override
    public final void showServerError(Call<ApiResponse<InvoiceParcelHolder>> call, Response<ApiResponse<InvoiceParcelHolder>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(activity.loadingContainer, false);
    }

    @Override
    public final void onErrorMessage(String message) {
        AppUtils.setLoading(activity.loadingContainer, false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        InvoiceParcelHolder holder = (InvoiceParcelHolder) ((ApiResponse) response.body()).getResult();
        // A null holder leaves the screen open and sets no result.
        if (holder != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("invoice", holder.getInvoice());
            returnIntent.putExtra("requestCode", 8);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            // With quantity 1, the message reads "1 " followed by the productAdded string.
            AppUtils.showMessage(quantity + " " + AppUtils.getString(R.string.productAdded), activity.activity);
            activity.activity.finish();
        }
    }

    public ProductAddedCallback(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
        this.quantity = 1;
    }
}
