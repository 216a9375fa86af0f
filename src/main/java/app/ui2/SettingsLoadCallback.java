/*
 * Retrofit callback for the client lookup. It stores the result on ClientNameField and ends the
 * search on every outcome: an error message, a server error or success. On success the customer,
 * possibly null, becomes selectedClient. A customer fills clientId and lastClientName, while no
 * customer clears both and refocuses the name input.
 */
package app.ui2;

import api.model.CustomerParcel;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.Objects;

public final class SettingsLoadCallback extends BaseCallback<ApiResponse<CustomerParcel>> {
    public final ClientNameField clientNameField;

    public SettingsLoadCallback(ClientNameField clientNameField) {
        this.clientNameField = clientNameField;
    }

    @Override // app.webservice.BaseCallback
    public final void onErrorMessage(String str) {
        ClientNameField.finishSearch(this.clientNameField);
    }

    @Override // app.webservice.BaseCallback
    public final void showServerError(Call<ApiResponse<CustomerParcel>> call, Response<ApiResponse<CustomerParcel>> response) {
        // The base handler runs first, and then the search is ended.
        super.showServerError(call, response);
        ClientNameField.finishSearch(this.clientNameField);
    }

    @Override // app.webservice.BaseCallback
    public final void onSuccessResult(Response<ApiResponse<CustomerParcel>> response) {
        // body() and getResult() are used without checks, so this path expects a response that
        // carries a result.
        CustomerParcel result = response.body().getResult();
        ClientNameField clientNameField = this.clientNameField;
        Objects.requireNonNull(clientNameField);
        clientNameField.selectedClient = result.getCustomer();
        if (result.getCustomer() != null) {
            clientNameField.clientId = result.getCustomer().getId();
            clientNameField.lastClientName = result.getCustomer().getName();
        } else {
            clientNameField.lastClientName = null;
            clientNameField.clientId = null;
            // A FocusRequester for this field is posted on the name input to run 50 ms later.
            clientNameField.nameInput.postDelayed(new FocusRequester(clientNameField), 50L);
        }
        ClientNameField.finishSearch(this.clientNameField);
    }
}
