/*
 * Gson envelope holding one token string under the token key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public final class TokenResponse {

    @SerializedName("token")
    private String token;
}
