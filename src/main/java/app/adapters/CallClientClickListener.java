/*
 * Starts a phone call to a client when the row's phone icon is tapped, passing the client's phone
 * number and the hosting fragment's activity to AppUtils.callPhoneNumber.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.model2.UserAccount;
import app.ui.CustomersListFragment;
import app.ui2.AppUtils;

public final class CallClientClickListener implements View.OnClickListener {
    public final ClientsAdapter adapter;
    public final UserAccount item;

    public CallClientClickListener(ClientsAdapter adapter, UserAccount item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a CustomersListFragment or this cast throws, and
        // getActivity() returns null once that fragment is detached.
        Fragment fragment = (CustomersListFragment) adapter.listener;
        AppUtils.callPhoneNumber(item.getPhone(), fragment.getActivity());
    }
}
