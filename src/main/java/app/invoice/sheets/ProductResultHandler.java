/*
 * Handles an activity result for ChooseProductModelSheet. When the returned intent carries a
 * product extra, it refreshes the host activity's search or product list and closes the sheet.
 */
package app.invoice.sheets;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;

import com.evredex.android.activities.AddStuffForInvoiceActivity;
import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

public final class ProductResultHandler extends BaseActivityResultHandler {
    public final ChooseProductModelSheet owner;

    public ProductResultHandler(ChooseProductModelSheet owner, Fragment fragment) {
        super(null, fragment);
        this.owner = owner;
    }

    @Override // app.ui2.BaseActivityResultHandler
    public void onRequest2(Intent intent) {
        // Results without a product extra are ignored, and the sheet stays open.
        if (intent.getParcelableExtra("product") != null) {
            ChooseProductModelSheet owner = this.owner;
            if (AppUtils.isActivityAlive(owner.activity)) {
                FragmentActivity activity = this.owner.activity;
                // AddStuffForInvoiceActivity is a BaseAddProductForInvoiceActivity, so both
                // branches run for it: the search is reset first, then the product list and the
                // recycler are refreshed.
                if (activity instanceof BaseAddProductForInvoiceActivity) {
                    ((BaseAddProductForInvoiceActivity) activity).resetSearch();
                }
                FragmentActivity activity2 = this.owner.activity;
                if (activity2 instanceof AddStuffForInvoiceActivity) {
                    BaseAddProductForInvoiceActivity addStuffActivity = (AddStuffForInvoiceActivity) activity2;
                    addStuffActivity.refreshProductList();
                    addStuffActivity.refreshRecycler();
                }
            }
            // The sheet is dismissed even when the activity is not alive, but only while the
            // dialog exists and is showing.
            if (this.owner.getDialog() != null && this.owner.getDialog().isShowing()) {
                this.owner.dismiss();
            }
        }
    }
}
