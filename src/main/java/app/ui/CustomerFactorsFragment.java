/*
 * Shows a customer's invoices in a scrolling list, taken from the customer passed in the fragment
 * arguments under "customerInfo". onViewCreated copies each invoice into the local list and
 * switches between the list and an empty-state panel. It then wires the adapter, an item-open
 * listener and a scroll listener, and both listeners receive this fragment.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.FactorListAdapter;
import app.model2.Invoice;
import app.model2.UserAccount;

import java.util.ArrayList;

public class CustomerFactorsFragment extends Fragment {

    private RecyclerView recyclerView;
    private ArrayList<Invoice> factors = new ArrayList<>();
    public FloatingActionButton scrollToTopButton;
    private TextView emptyTitle;
    private LinearLayout emptyLayout;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_factors, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.rec_customer_factors);
        scrollToTopButton = view.findViewById(R.id.fab_scroll_to_top);
        emptyLayout = view.findViewById(R.id.li_list_empty);
        emptyTitle = view.findViewById(R.id.txt_empty_title);
        // Cleared first so that a recreated view does not append the same invoices a second time.
        factors.clear();



        // Hidden until the invoices are counted; with no arguments it stays hidden and no adapter
        // is attached.
        emptyLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            UserAccount customer = (UserAccount) bundle.getParcelable("customerInfo");
            if (customer.getInvoices() != null) {
                for (int i = 0; i < customer.getInvoices().size(); i++) {
                    Invoice invoice = customer.getInvoices().get(i);
                    // Each invoice gets a fresh customer object that carries only the name, in
                    // place of whatever customer it held. This changes the invoice objects from
                    // the parceled customer in place.
                    invoice.setCustomer(new UserAccount());
                    invoice.getCustomer().setName(customer.getName());
                    factors.add(invoice);
                }
            }

            // Zero invoices, including a null invoice list, shows the empty panel instead of the
            // list.
            if (factors.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
            }
            else {
                emptyLayout.setVisibility(View.GONE);
            }


            FactorListAdapter factorListAdapter = new FactorListAdapter(getActivity(), factors, new OpenItemListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(factorListAdapter);

            recyclerView.addOnScrollListener(new ProductScrollListener(this));
        }

        // The empty title is set even when no arguments were given.
        emptyTitle.setText(getString(R.string.customerInvoiceListEmptyDesc));
    }
}
