/*
 * Gson envelope carrying one message string under the message key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public final class MessageResponse {

    @SerializedName("message")
    private String message;
}
