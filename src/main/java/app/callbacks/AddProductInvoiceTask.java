package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;
import app.ui2.BaseActivityResultHandler;
import com.evredex.android.utils.MyApplication;

/**
 * CALLBACK: Refreshes {@link BaseAddProductForInvoiceActivity} and the main screen when a result arrives.
 *
 * <p>On each result this class:
 * <ul>
 *   <li>Resets the search state of the parent activity</li>
 *   <li>Refreshes the main screen</li>
 *   <li>Refreshes the product recycler</li>
 * </ul>
 */
public final class AddProductInvoiceTask extends BaseActivityResultHandler {

    public final BaseAddProductForInvoiceActivity activity;

    /**
     * @param activity invoice-based product screen requiring refresh
     * @param host     host handed to {@link BaseActivityResultHandler}
     */
    public AddProductInvoiceTask(BaseAddProductForInvoiceActivity activity, androidx.fragment.app.FragmentActivity host) {
        super(host, null);
        this.activity = activity;
    }

    /**
     * On each result the search is reset first, then the main screen and the recycler are
     * refreshed.
     */
    @Override
    public void onRequest3() {
        activity.resetSearch();

        // mainActivity is read without a null check, so it must be set whenever a result arrives.
        MyApplication.mainActivity.refreshProducts();

        activity.refreshRecycler();
    }
}
