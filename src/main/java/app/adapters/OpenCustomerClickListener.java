/*
 * Opens CustomerActivity for the tapped client and passes the account id as the "customerId"
 * extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evredex.android.activities.CustomerActivity;

import app.model2.UserAccount;
import app.ui.CustomersListFragment;

public final class OpenCustomerClickListener implements View.OnClickListener {
    public final ClientsAdapter adapter;
    public final UserAccount item;

    public OpenCustomerClickListener(ClientsAdapter adapter, UserAccount item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = (CustomersListFragment) adapter.listener;
        Intent intent = new Intent(fragment.getActivity(), CustomerActivity.class);
        intent.putExtra("customerId", item.getId());
        // Starting from the fragment's activity means the result for request code 100 reaches that
        // activity's onActivityResult, not the fragment's. The cast above requires the listener to
        // be a CustomersListFragment.
        fragment.getActivity().startActivityForResult(intent, 100);
    }
}
