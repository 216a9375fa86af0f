/*
 * Gson envelope holding one ticket under the ticket key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Ticket;

import lombok.Getter;

@Getter
public final class TicketResponse {

    @SerializedName("ticket")
    private Ticket ticket;
}
