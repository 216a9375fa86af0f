/*
 * Holds a popup's content as Gson reads it from JSON: title, description, an image with its size,
 * a link and two button labels. It exposes only getters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class PromoPopup {
  @SerializedName("title")
  private String title;
  @SerializedName("description")
  private String description;
  @SerializedName("image_url")
  private String imageUrl;
  @SerializedName("image_width")
  private int imageWidth;
  @SerializedName("image_height")
  private int imageHeight;
  @SerializedName("url")
  private String url;
  @SerializedName("btn_text")
  private String btnText;
  @SerializedName("btn_text_exit_app")
  private String btnTextExitApp;

  /**
   * Returns the btn_text_exit_app value; the getter's name differs from the field's.
   */
  public final String getExitText() {
    return btnTextExitApp;
  }

  /**
   * Returns the btn_text value under the getUrlText name.
   */
  public final String getUrlText() {
    return btnText;
  }

  public final String getDescription() {
    return description;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final int getImageHeight() {
    return imageHeight;
  }

  public final int getImageWidth() {
    return imageWidth;
  }

  public final String getUrl() {
    return url;
  }

  public final String getTitle() {
    return title;
  }
}
