/*
 * Plain holder for an id and a label; rowId stays 0 until set.
 */
package app.model;

public final class IdLabel {
   public int id;
   public String label;
   public int rowId;

   public IdLabel(int id, String label) {
      this.id = id;
      this.label = label;
   }
}
