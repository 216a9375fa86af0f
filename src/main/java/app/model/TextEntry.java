/*
 * Plain holder for an id, a title and a string value; rowId stays 0 until set.
 */
package app.model;

public final class TextEntry {
   public int id;
   public String title;
   public String value;
   public int rowId;

   public TextEntry(int id, String title, String value) {
      this.id = id;
      this.title = title;
      this.value = value;
   }
}
