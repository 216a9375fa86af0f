/*
 * Handles the server reply to adding a product to an invoice from a
 * BaseAddProductForInvoiceActivity. Both error paths only clear the loading state on the host's
 * loadingContainer. On success with a non-null InvoiceParcel, it opens the submit screen that fits
 * the returned invoice. It then asks the main screen to refresh its customer, product and
 * accounting lists, and finishes the open add-invoice screen and the host itself.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.activities.BaseAddInvoiceActivity;
import com.evredex.android.activities.BaseAddProductForInvoiceActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.SubmitServiceInvoiceActivity;
import com.evredex.android.activities.SubmitStuffInvoiceActivity;
import com.evredex.android.utils.MyApplication;

import app.ui2.AppUtils;
import app.model2.Invoice;
import api.model.InvoiceParcel;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AddProductCallback extends BaseCallback<ApiResponse<InvoiceParcel>> {
    /**
     * Host screen. Its loadingContainer, its wrapped activity and its startActivity are all used
     * here.
     */
    public final BaseAddProductForInvoiceActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<InvoiceParcel>> call, Response<ApiResponse<InvoiceParcel>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(activity.loadingContainer, false);
    }

    @Override
    public final void onErrorMessage(String message) {
        AppUtils.setLoading(activity.loadingContainer, false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        // The result may be null; then nothing below runs and the host stays open.
        InvoiceParcel parcel = (InvoiceParcel) ((ApiResponse) response.body()).getResult();
        if (parcel != null) {
            Invoice invoice = parcel.getInvoice();
            // Open the submit screen that matches the invoice type.
            if (AppUtils.isAlive(activity.activity)) {
                // This part is skipped when the host is no longer alive, but the list refresh and
                // the finishing below still run.
                Intent intent;
                if (invoice.getIsService()) {
                    intent = new Intent(activity.activity, SubmitServiceInvoiceActivity.class);
                } else {
                    intent = new Intent(activity.activity, SubmitStuffInvoiceActivity.class);
                }
                // The invoice is passed under the key "invoice".
                intent.putExtra("invoice", invoice);
                activity.startActivity(intent);
            }
            // Also, perform certain actions, such as updating lists.
            MainActivity mainActivity = MyApplication.mainActivity;
            // MyApplication.mainActivity is a static field that may be null; then all three
            // refreshes are skipped.
            if (mainActivity != null) {
                mainActivity.refreshCustomers();
                MyApplication.mainActivity.refreshProducts();
                MyApplication.mainActivity.refreshAccounting();
            }
            // Finish both BaseAddInvoiceActivity and BaseAddProductForInvoiceActivity instances.
            Activity addInvoiceActivity = BaseAddInvoiceActivity.instance;
            // Static instance of the add-invoice screen; when it is null only the host is
            // finished.
            if (addInvoiceActivity != null) {
                addInvoiceActivity.finish();
            }
            // The host is finished last, after the submit screen has been started from it.
            activity.activity.finish();
        }
    }

    public AddProductCallback(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }
}
