/*
 * One filter choice with a label, a rank and a count; it always starts unchecked.
 */
package app.model2;

public final class FilterOption {

  public String label;
  public int count;
  public int rank;

  public boolean checked;

  /**
   * The arguments come in label, rank, count order.
   */
  public FilterOption(String label, int rank, int count) {
    this.rank = rank;
    this.label = label;
    this.count = count;
    this.checked = false;
  }
}
