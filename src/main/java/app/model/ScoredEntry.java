/*
 * Plain holder for an id, a title and an integer score; rowId stays 0 until set.
 */
package app.model;

public final class ScoredEntry {
   public int id;
   public String title;
   public int score;
   public int rowId;

   public ScoredEntry(int id, String title, int score) {
      this.id = id;
      this.title = title;
      this.score = score;
   }
}
