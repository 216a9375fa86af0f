/*
 * Plain holder for an id, a title and an integer code; rowId stays 0 until set.
 */
package app.model;

public final class CodedEntry {
   public int id;
   public String title;
   public int code;
   public int rowId;

   public CodedEntry(int id, String title, int code) {
      this.id = id;
      this.code = code;
      this.title = title;
   }
}
