package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

import lombok.Getter;

/**
 * Reply of verifyCode: the user and the token issued for it.
 */
@Getter
public final class VerifyCodeResponse {

    @SerializedName("user")
    private UserAccount user;

    @SerializedName("token")
    private String token;
}
