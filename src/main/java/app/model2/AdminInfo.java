/*
 * Holds an administrator's details as Gson reads them from JSON; only the full name has a getter.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class AdminInfo {
  @SerializedName("full_name")
  private String fullName;
  @SerializedName("status")
  private String status;
  @SerializedName("id")
  private int id;
  @SerializedName("image")
  private String imageUrl;

  public final String getFullName() {
    return fullName;
  }
}
