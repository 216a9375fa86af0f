/*
 * Manages a customer name field that shows either an editable name input or a read-only name
 * label, and can look up a customer from the entered phone number. Tapping the name container
 * starts a search through ShortTimeoutApiProvider. The searching flag allows one request at a
 * time, and setLoadingState(true) shows a spinner; finishSearch clears both. setClient fills in
 * the phone and locks the given name into the label. Text watchers are attached only when
 * bindTextWatchers is called.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredex.android.R;
import com.wang.avi.AVLoadingIndicatorView;

import api.model.CustomerParcel;
import app.model2.UserAccount;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import retrofit2.Call;

public final class ClientNameField implements OnClickListener {

    public EditText nameInput;
    public EditText phoneInput;
    public AVLoadingIndicatorView nameLoader;
    public TextView nameText;
    public FrameLayout nameContainer;
    public UserAccount selectedClient;
    public String lastClientName;
    /**
     * Set when a search request is sent and cleared only by finishSearch, so a tap while it is
     * true sends nothing.
     */
    public boolean searching;
    public Integer clientId;

    public ClientNameField(Activity activity) {

        nameInput = activity.findViewById(R.id.edt_clientName);
        nameText = activity.findViewById(R.id.txt_clientName);
        nameLoader = activity.findViewById(R.id.prg_client_name);
        nameContainer = activity.findViewById(R.id.frm_client_name);
        phoneInput = activity.findViewById(R.id.edt_clientPhone);

        nameContainer.setOnClickListener(this);
    }

    public static void finishSearch(ClientNameField field) {
        field.setLoadingState(false);
        field.searching = false;
    }

    public void bindTextWatchers() {
        phoneInput.addTextChangedListener(new AddressFieldWatcher(this));
        nameInput.addTextChangedListener(new InputTextWatcher(this));
    }

    public void setClient(UserAccount client) {
        phoneInput.setText(client.getPhone());
        nameText.setText(client.getName());
        nameText.setVisibility(View.VISIBLE);
        nameInput.setVisibility(View.GONE);
        lastClientName = client.getName();
        selectedClient = client;
    }

    /**
     * True means loading: the container is disabled and only the spinner shows. False re-enables
     * the container and shows the label when a name is remembered, otherwise the input.
     */
    public void setLoadingState(boolean hasData) {
        if (hasData) {
            nameContainer.setEnabled(false);
            nameLoader.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
        } else {
            if (lastClientName != null) {
                nameLoader.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                nameInput.setVisibility(View.GONE);
                nameText.setText(lastClientName);
            } else {
                nameLoader.setVisibility(View.GONE);
                nameText.setVisibility(View.GONE);
                nameInput.setVisibility(View.VISIBLE);
                // Stores the typed text, even an empty string, so any later call with false takes
                // the label branch; e.g. typed "abc" later appears in the label with the input
                // hidden.
                lastClientName = nameInput.getText().toString();
            }
            nameContainer.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_client_name:
                // A null result counts as no usable phone: focus moves to the name input and the
                // phone field shows an invalid-number error.
                if (getTrimmedPhone() != null) {
                    if (!searching) {
                        searching = true;
                        final Call<ApiResponse<CustomerParcel>> call = ShortTimeoutApiProvider.getApi().searchInUserCustomers(getTrimmedPhone());
                        setLoadingState(true);
                        call.enqueue(new SettingsLoadCallback(this));
                    }
                } else {
                    nameInput.requestFocus();
                    phoneInput.setError(AppUtils.getString(R.string.invalidNumber));
                }
                break;
        }
    }

    public String getTrimmedPhone() {
        return AppUtils.normalizeDigits(phoneInput.getText().toString().trim());
    }
}
