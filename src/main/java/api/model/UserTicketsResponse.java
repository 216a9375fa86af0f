/*
 * Reply holding a batch of user tickets with a remaining count and an end flag; missing keys give
 * null, 0 and false.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Ticket;

import java.util.List;

import lombok.Getter;

public final class UserTicketsResponse {

    @Getter
    @SerializedName("user_tickets")
    private List<Ticket> userTickets;

    @SerializedName("remaining")
    private int remaining;

    @Getter
    @SerializedName("end")
    private boolean end;
}
