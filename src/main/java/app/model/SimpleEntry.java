package app.model;

/**
 * rowId is not set by the constructor and starts at 0.
 */
public final class SimpleEntry {
   public int id;
   public String title;
   public int rowId;

   public SimpleEntry(int id, String title) {
      this.id = id;
      this.title = title;
   }
}
