/*
 * Binds a recipient address to the receiver-information panel and reports taps on its edit button
 * to a listener. showAddress fills each text field, then shows or hides each row from its own
 * value. Finally it picks the address row background from the description row's resulting
 * visibility, so that check must stay after the visibility updates. A null address hides the whole
 * panel instead.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

import app.model2.InvoiceAddress;

public final class AddressInfoHolder implements View.OnClickListener {
    public AddressEditListener listener;
    public View rootView;
    public LinearLayout addressLayout;
    public LinearLayout postalCodeLayout;
    public LinearLayout phoneLayout;
    public LinearLayout nameLayout;
    public LinearLayout descriptionLayout;
    public TextView phoneNumberText;
    public TextView cityTitleText;
    public TextView provinceTitleText;
    public TextView descriptionText;
    public TextView addressText;
    public TextView postalCodeText;
    public TextView numberText;
    public TextView nameText;
    public TextView editButton;
    public LinearLayout sendInformationLayout;
    public LinearLayout phoneNumberLayout;

    /**
     * Every view is looked up under the given root, so the root must contain each listed id. A
     * missing id leaves its field null, and the setOnClickListener call below or a later setText
     * then fails.
     */
    public AddressInfoHolder(View root, AddressEditListener callback) {
        listener = callback;
        rootView = root;
        addressLayout = root.findViewById(R.id.li_receiver_address);
        postalCodeLayout = this.rootView.findViewById(R.id.li_receiver_postage_code);
        phoneLayout = this.rootView.findViewById(R.id.li_receiver_phone);
        nameLayout = this.rootView.findViewById(R.id.li_receiver_name);
        descriptionLayout = this.rootView.findViewById(R.id.li_receiver_description);
        phoneNumberText = this.rootView.findViewById(R.id.txt_receiver_phone_number);
        cityTitleText = this.rootView.findViewById(R.id.txt_city_title);
        provinceTitleText = this.rootView.findViewById(R.id.txt_province_title);
        descriptionText = this.rootView.findViewById(R.id.txt_receiver_description);
        addressText = this.rootView.findViewById(R.id.txt_receiver_address);
        postalCodeText = this.rootView.findViewById(R.id.txt_receiver_postal_code);
        numberText = this.rootView.findViewById(R.id.txt_receiver_number);
        nameText = this.rootView.findViewById(R.id.txt_receiver_name);
        editButton = this.rootView.findViewById(R.id.txt_edit_receiver_info);
        sendInformationLayout = this.rootView.findViewById(R.id.li_send_information);
        phoneNumberLayout = this.rootView.findViewById(R.id.li_receiver_phone_number);
        editButton.setOnClickListener(this);
    }

    public final void showAddress(InvoiceAddress address) {
        if (address != null) {
            sendInformationLayout.setVisibility(View.VISIBLE);
            nameText.setText(address.getRecipientName());
            numberText.setText(address.getRecipientPhone());
            postalCodeText.setText(address.getZipCode());
            phoneNumberText.setText(address.getPhoneNumber());
            addressText.setText(address.getAddress());
            descriptionText.setText(address.getDescription());
            // Province and city titles are only written when present, so a missing one leaves
            // whatever title an earlier call showed.
            if (address.getProvince() != null) {
                provinceTitleText.setText(address.getProvince().getTitle());
            }
            if (address.getCity() != null) {
                cityTitleText.setText(address.getCity().getTitle());
            }
            // AppUtils.setRowVisibility decides each row's visibility from the value passed with
            // it, after all texts are already set.
            AppUtils.setRowVisibility(address.getDescription(), descriptionLayout);
            AppUtils.setRowVisibility(address.getPhoneNumber(), phoneNumberLayout);
            AppUtils.setRowVisibility(address.getAddress(), addressLayout);
            AppUtils.setRowVisibility(address.getRecipientPhone(), phoneLayout);
            AppUtils.setRowVisibility(address.getZipCode(), postalCodeLayout);
            AppUtils.setRowVisibility(address.getRecipientName(), nameLayout);
            // The address row gets rounded bottom corners only when it is the last visible row
            if (descriptionLayout.getVisibility() == View.VISIBLE) {
                addressLayout.setBackground(AppUtils.getDrawable(R.drawable.round_primary_ultra_light_r0));
                return;
            } else {
                addressLayout.setBackground(AppUtils.getDrawable(R.drawable.round_primary_ultra_light_bottom_r10));
                return;
            }
        }
        // Reached only for a null address, since both branches above return; the whole information
        // block is hidden.
        sendInformationLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        // Only the edit button registers this listener, and the id check keeps any other view from
        // triggering onEdit.
        if (view.getId() == R.id.txt_edit_receiver_info) {
            listener.onEdit();
        }
    }

    /**
     * Receives edit-button taps. onEdit carries no data, so the receiver must know which address
     * is shown.
     */
    public interface AddressEditListener {
        void onEdit();
    }
}
