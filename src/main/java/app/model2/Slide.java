/*
 * Holds a slide's id, title and image URL as Gson reads them from JSON, plus a public caption
 * field.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Slide {
  public String caption;
  @SerializedName("image")
  private String imageUrl;
  @SerializedName("id")
  private int id;
  @SerializedName("title")
  private String title;

  /**
   * Sets id, title and caption; imageUrl stays null, so getImageUrl returns null for slides built
   * here.
   */
  public Slide(int id, String title, String caption) {
    this.caption = caption;
    this.id = id;
    this.title = title;
  }

  public final int getId() {
    return id;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final String getTitle() {
    return title;
  }
}
