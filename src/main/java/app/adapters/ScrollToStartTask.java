/*
 * When run, marks every item of the owning ImageListAdapter, from index 0 through its current
 * count, as changed, so every bound row is bound again.
 */
package app.adapters;

public final class ScrollToStartTask implements Runnable {
 public final ImageListAdapter owner;

 public ScrollToStartTask(ImageListAdapter owner) {
  this.owner = owner;
 }

 @Override
 public void run() {
  this.owner.notifyItemRangeChanged(0, this.owner.getItemCount());
 }
}
