/*
 * Marks a tapped phone number as the adapter's selected value and reports it to the adapter's
 * listener.
 */
package app.adapters;

import android.view.View;

public final class PhoneSelectClickListener implements View.OnClickListener {
    public final StringItemsAdapter adapter;
    public final String phone;

    public PhoneSelectClickListener(StringItemsAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedValue = phone;
        adapter.listener.onItemClick(adapter.selectedValue);
        // Rebinds every row so that each one can reflect the new selectedValue.
        adapter.notifyDataSetChanged();
    }
}
