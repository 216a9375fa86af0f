/*
 * Plain holder for an id, a title and a string tag; rowId stays 0 until set.
 */
package app.model;

public final class TaggedEntry {
   public int id;
   public String title;
   public String tag;
   public int rowId;

   public TaggedEntry(int id, String title, String tag) {
      this.id = id;
      this.tag = tag;
      this.title = title;
   }
}
