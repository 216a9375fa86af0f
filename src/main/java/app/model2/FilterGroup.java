/*
 * Holds one titled group of filter options, with its position, its expanded and hidden flags, and
 * an optional RecyclerView adapter for drawing it.
 */
package app.model2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FilterGroup {

  public int position;
  public boolean expanded;
  public boolean hidden;

  public String title;
  public RecyclerView.Adapter adapter;

  public ArrayList<FilterOption> options;

  public FilterGroup(String title, ArrayList<FilterOption> options, int position) {
    this.title = title;
    this.options = options;
    this.position = position;
    // A new group starts hidden and not expanded, and its adapter is null until a caller sets it.
    this.hidden = true;
  }
}
