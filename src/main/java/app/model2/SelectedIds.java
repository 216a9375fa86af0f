/*
 * Pairs a list of integer ids with a position; both are public and set once in the constructor.
 */
package app.model2;

import java.util.ArrayList;

public final class SelectedIds {

  public ArrayList<Integer> ids;
  public int position;

  public SelectedIds(ArrayList<Integer> ids, int position) {
    this.ids = ids;
    this.position = position;
  }
}
