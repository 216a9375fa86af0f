/*
 * Renders customer addresses, each row showing the address text, a province-and-city line, a
 * title, two receiver phone numbers, the receiver name and the postal code. onCreateViewHolder
 * inflates the row and AddressViewHolder caches its seven text views. onBindViewHolder fills those
 * views from the Address at the position and attaches a ReportClickListener to the row. Missing
 * values are shown as a dash through setTextOrDash. An address without a valid title gets a
 * generated one that is written back into the Address object.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.Address;
import app.ui2.AppUtils;

public final class CustomerAddressAdapter extends RecyclerView.Adapter<CustomerAddressAdapter.AddressViewHolder> {

    public ArrayList<Address> addresses;
    public OnAddressClickListener listener;
    public Context context;

    public CustomerAddressAdapter(ArrayList<Address> addresses, Context context, OnAddressClickListener listener) {
        this.addresses = addresses;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder addressViewHolder, int i) {
        Address address = this.addresses.get(i);

        addressViewHolder.address.setText(address.getAddress());

        // The chained getters require every Address to have a City that has a Province; a null
        // anywhere in that chain throws NullPointerException during binding.
        String provinceName = address.getCity().getProvince().getTitle();
        String cityName = address.getCity().getTitle();
        // The province comes first, followed by a space, an Arabic comma and then the city name.
        String text = provinceName + " ،" + cityName;
        addressViewHolder.provinceAndCity.setText(text);

        if (AppUtils.isValidText(address.getTitle())) {
            addressViewHolder.addressNumber.setText(address.getTitle());
        } else {
            // An untitled address is numbered by adapter position plus one, so the row at position
            // 2 shows the address label followed by 3.
            String addressTitle = AppUtils.getStringRes(R.string.addressWithoutColon) + " " + (addressViewHolder.getAdapterPosition() + 1);
            addressViewHolder.addressNumber.setText(addressTitle);
            // Writing the generated title back changes the shared Address, so any other code
            // holding that object sees the numbered title.
            address.setTitle(addressTitle);
        }

        setTextOrDash(addressViewHolder.telephone, address.getReceiverTel());
        setTextOrDash(addressViewHolder.phone, address.getReceiverPhone());
        setTextOrDash(addressViewHolder.fullName, address.getReceiverName());
        setTextOrDash(addressViewHolder.zipCode, address.getPostalCode());
        addressViewHolder.itemView.setOnClickListener(new ReportClickListener(this, address));
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.customer_address_item, viewGroup, false);
        return new AddressViewHolder(itemView);
    }

    /**
     * Shows the value when AppUtils.isValidText accepts it; otherwise it shows a single dash, so a
     * rejected value appears as "-" instead of a blank field.
     */
    public final void setTextOrDash(TextView textView, String value) {
        if (AppUtils.isValidText(value)) {
            textView.setText(value);
        } else {
            textView.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    public interface OnAddressClickListener {
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressNumber;
        public TextView fullName;
        public TextView phone;
        public TextView telephone;
        public TextView provinceAndCity;
        public TextView zipCode;
        public TextView address;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressNumber = itemView.findViewById(R.id.txt_addressNumber);
            fullName = itemView.findViewById(R.id.txt_fullName);
            phone = itemView.findViewById(R.id.txt_phone);
            telephone = itemView.findViewById(R.id.txt_tel);
            provinceAndCity = itemView.findViewById(R.id.txt_provinceAndCity);
            zipCode = itemView.findViewById(R.id.txt_zipCode);
            address = itemView.findViewById(R.id.txt_address);
        }
    }
}
