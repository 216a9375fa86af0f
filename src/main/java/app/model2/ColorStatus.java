/*
 * Holds a status entry (id, title and a color string) as Gson reads it from JSON; Ticket uses it
 * for its status.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class ColorStatus {
  @SerializedName("id")
  private int id;
  @SerializedName("title")
  private String title;
  @SerializedName("color")
  private String color;

  /**
   * Leaves every field null or 0.
   */
  public ColorStatus() {
  }

  public ColorStatus(int id, String title, String color) {
    this.id = id;
    this.title = title;
    this.color = color;
  }

  public final String getColor() {
    return color;
  }

  public final int getId() {
    return id;
  }

  public final String getTitle() {
    return title;
  }
}
