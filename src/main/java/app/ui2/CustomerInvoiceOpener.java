/*
 * Opens the invoice-creation screen for the invoice type picked in InvoiceTypeAdapter. The item's
 * isService flag chooses between the services activity and the goods activity. The customer given
 * at construction goes along as the "customer" extra, except when the host is MainActivity or no
 * customer was given.
 */
package app.ui2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.AddServicesInvoiceActivity;
import com.evredex.android.activities.AddStuffInvoiceActivity;
import com.evredex.android.activities.MainActivity;

import app.adapters.InvoiceTypeAdapter;
import app.model.SubtitledItem;
import app.model2.UserAccount;

public final class CustomerInvoiceOpener implements InvoiceTypeAdapter.InvoiceTypeSelectListener {
    public final FragmentActivity activity;
    public final UserAccount customer;

    public CustomerInvoiceOpener(FragmentActivity fragmentActivity, UserAccount userAccount) {
        this.activity = fragmentActivity;
        this.customer = userAccount;
    }

    @Override // app.adapters.InvoiceTypeAdapter.InvoiceTypeSelectListener
    public final void onTypeSelected(SubtitledItem subtitledItem) {
        Intent intent;
        FragmentActivity fragmentActivity = this.activity;
        UserAccount userAccount = this.customer;
        if (subtitledItem.isService) {
            intent = new Intent(fragmentActivity, AddServicesInvoiceActivity.class);
        } else {
            intent = new Intent(fragmentActivity, AddStuffInvoiceActivity.class);
        }
        // Both conditions must hold, so a screen opened from MainActivity, or opened with a null
        // customer, receives no "customer" extra.
        if (!(fragmentActivity instanceof MainActivity) && userAccount != null) {
            intent.putExtra("customer", userAccount);
        }
        fragmentActivity.startActivity(intent);
    }
}
