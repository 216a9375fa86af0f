/*
 * Gson envelope holding one ticket reply under the ticket_reply key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.TicketReply;

import lombok.Getter;

@Getter
public final class TicketReplyWrapper {

    @SerializedName("ticket_reply")
    private TicketReply ticketReply;
}
