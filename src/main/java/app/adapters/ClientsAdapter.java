/*
 * Lists customer accounts by name and phone and attaches two click listeners to each row: a tap on
 * the row opens the customer's screen, and a tap on the phone icon dials the number. Both
 * listeners read the adapter's listener field back and cast it to CustomersListFragment, so that
 * fragment must be the listener passed in.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.UserAccount;

public final class ClientsAdapter extends RecyclerView.Adapter {
    public ArrayList<UserAccount> clients;
    public ClientListener listener;
    public Context context;

    /**
     * Has no methods; the click listeners only use it as a handle to the fragment, which they cast
     * it back to.
     */
    public interface ClientListener {
    }

    public ClientsAdapter(Context context, ArrayList<UserAccount> clients, ClientListener listener) {
        this.context = context;
        this.clients = clients;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the row's theme follows
        // the context the adapter was built with.
        View view = LayoutInflater.from(context).inflate(R.layout.client_item, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder clientViewHolder = (ClientViewHolder) holder;
        UserAccount item = clients.get(position);
        clientViewHolder.nameText.setText(item.getName());
        clientViewHolder.phoneText.setText(item.getPhone());
        // A new listener is made on each bind, so a recycled row always acts on the account it
        // currently shows.
        clientViewHolder.parentLayout.setOnClickListener(new OpenCustomerClickListener(this, item));
        clientViewHolder.phoneImage.setOnClickListener(new CallClientClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public final class ClientViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public ImageView phoneImage;
        public LinearLayout parentLayout;

        public ClientViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_client_name);
            phoneText = view.findViewById(R.id.txt_client_phone);
            phoneImage = view.findViewById(R.id.img_phone);
            parentLayout = view.findViewById(R.id.li_parent);
        }
    }
}
