/*
 * Shows a customer's summary and address list, read from the "customerInfo" parcelable in the
 * arguments. onViewCreated fills the registration date, total purchases and total profit with the
 * toman label, and the purchase count. It then attaches an address adapter and an add-address
 * click handler. The customer field is public, and the add-address and address-action listeners
 * read it through the fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import app.adapters.CustomerAddressAdapter;
import app.model2.Address;
import app.model2.UserAccount;

import java.util.ArrayList;

import app.ui2.AppUtils;

public class CustomerInfoFragment extends Fragment {

    private RecyclerView addressesRecycler;
    private TextView recordedDateText, purchaseCountText;
    private TextViewWithDecimalPoint totalPriceText, totalProfitText;
    private ArrayList<Address> addresses = new ArrayList<>();
    /**
     * Null when there are no arguments or no parcelable; the summary texts then keep their layout
     * values.
     */
    public UserAccount customer;
    private CustomerAddressAdapter addressAdapter;
    private LinearLayout addAddressButton;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        addressesRecycler = view.findViewById(R.id.rec_customerAddresses);
        recordedDateText = view.findViewById(R.id.txt_recordedDate);
        totalPriceText = view.findViewById(R.id.txt_totalPrice);
        totalProfitText = view.findViewById(R.id.txt_totalProfit);
        purchaseCountText = view.findViewById(R.id.txt_purchaseCount);
        addAddressButton = view.findViewById(R.id.lin_addAddress);

        Bundle bundle = getArguments();
        if (bundle != null) {
            customer = bundle.getParcelable("customerInfo");
        }

        if (customer != null) {
            recordedDateText.setText(customer.getRegisterDate());
            totalPriceText.setText(customer.getTotalBuy() + " " + getString(R.string.toman));
            totalProfitText.setText(customer.getTotalProfit() + " " + getString(R.string.toman));
            // Appending an empty string turns the count into text, so the int is not taken as a
            // string resource id by setText.
            purchaseCountText.setText(customer.getBuyCount() + "");
        }


        // Without a customer the address list starts empty.
        ArrayList<Address> addresses_ = customer != null ? customer.getAddresses() : new ArrayList<>();
        // The adapter is given the customer's own list object, or the new empty one, together with
        // this fragment wrapped in an action listener.
        addressAdapter = new CustomerAddressAdapter(addresses_, getActivity(), new AddressActionListener(this));
        addressesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressesRecycler.setAdapter(addressAdapter);

        // The addresses field gets a copy of the customer's addresses only when
        // AppUtils.isNotEmpty accepts them; it is not the list object given to the adapter.
        addresses.clear();
        if (customer != null && AppUtils.isNotEmpty(customer.getAddresses()))
            addresses.addAll(customer.getAddresses());

        addressAdapter.notifyDataSetChanged();

        // The add-address handler reads customer at click time, so it depends on the customer
        // loaded above.
        addAddressButton.setOnClickListener(new AddAddressClickListener(this));
    }
}
