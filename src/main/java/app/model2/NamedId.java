/*
 * Pairs a name with an int id, either as Gson reads them from JSON or as a caller builds them
 * through the constructor.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class NamedId {
  @SerializedName("name")
  private String name;
  @SerializedName("id")
  private int id;

  public NamedId(String name, int id) {
    this.name = name;
    this.id = id;
  }

  public final int getId() {
    return id;
  }

  public final String getName() {
    return name;
  }
}
