package app.adapters;

public final class ScrollToStartTask implements Runnable {
 public final ProductImageDialog owner;

 public ScrollToStartTask(ProductImageDialog owner) {
  this.owner = owner;
 }

 @Override
 public void run() {
  // Passes 0 and the item count as read when the task runs.
  this.owner.g(0, this.owner.getItemCount());
 }
}
