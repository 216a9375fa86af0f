/*
 * A Runnable that takes the lock on worker.j and then, by worker.k, calls worker.h() or passes
 * callback to worker.l.l. The synchronized block keeps the check of k and the chosen call together
 * under that lock.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import a7.a_2;

public final class WorkerStopTask implements Runnable {
  public final ConstraintTrackingWorker worker;

  public final a_2 callback;

  public WorkerStopTask(ConstraintTrackingWorker worker, a_2 callback) {
    this.worker = worker;
    this.callback = callback;
  }

  @Override
  public final void run() {
    synchronized (worker.j) {
      if (worker.k) {
        worker.h();
      } else {
        worker.l.l(callback);
      }
    }
  }
}
