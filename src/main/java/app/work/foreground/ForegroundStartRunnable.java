/*
 * Looks up a work spec by id through the WorkDatabase. When one is found and its b() returns true,
 * it is registered with the processor while the processor's g lock is held: it is put in map j,
 * added to collection k, and k is passed to l's b.
 */
package app.work.foreground;

import a2.o_2;
import a2.q_2;

import androidx.work.impl.WorkDatabase;

public final class ForegroundStartRunnable implements Runnable {
    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStartRunnable(androidx.work.impl.foreground.a_2 processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        o_2 workSpec = ((q_2) this.workDatabase.v()).h(this.workSpecId);
        // A missing spec or a false b() leaves the processor untouched.
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        synchronized (this.processor.g) {
            this.processor.j.put(this.workSpecId, workSpec);
            this.processor.k.add(workSpec);
            this.processor.l.b(this.processor.k);
        }
    }
}
