/*
 * Setting row mapped from the JSON keys is_default, row_id, type, id and title; only id is
 * private, and it is reached through getId and setId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SettingItem {
   @SerializedName("is_default")
   public boolean isDefault;
   @SerializedName("row_id")
   public int rowId;
   @SerializedName("type")
   public String type;
   @SerializedName("id")
   private int id;
   @SerializedName("title")
   public String title;

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }
}
