package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

import lombok.Getter;

/**
 * Reply of verifyCode, register and updateUserProfile: the user and, where one is issued, the
 * token.
 */
@Getter
public final class UserResponse {

    @SerializedName("user")
    private UserAccount user;

    @SerializedName("token")
    private String token;
}
