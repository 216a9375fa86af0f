/*
 * Plain holder for an id, a title and a string value; rowId stays 0 until set.
 */
package app.model;

public final class KeyedEntry {
   public int id;
   public String title;
   public String value;
   public int rowId;

   public KeyedEntry(int id, String title, String value) {
      this.id = id;
      this.value = value;
      this.title = title;
   }
}
