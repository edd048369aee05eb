package app.work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import p0.o_2;
import p0.p_2;
import p0.q_2;

import u0.h_2;
import u0.j_2;
import u0.w_2;

/**
 * One Runnable that serves two jobs, picked by mode. Each constructor sets the mode and decides
 * which object goes in each field, and run() casts the fields to match that layout.
 */
public final class ForegroundWorkTask implements Runnable {
    public final Object owner;
    public final Object dependency;
    public final Object payload;
    public final int mode;

    public ForegroundWorkTask(final a_2 tracker, final WorkDatabase db, final String workSpecId) {
        this.mode = 0;
        this.owner = tracker;
        this.dependency = db;
        this.payload = workSpecId;
    }

    @Override public final void run() {
        switch (this.mode) {
            case 0: {
                p_2 dao = ((WorkDatabase) this.dependency).n();
                String workSpecId = (String) this.payload;
                o_2 workSpec = ((q_2) dao).i(workSpecId);

                // A spec is recorded only when it is found and b() is true. A null lookup does
                // nothing.
                if (workSpec != null && workSpec.b()) {
                    // The map, the list and the call on q all happen under the lock held in l.
                    // Code that takes the same lock cannot change p while q.c reads it.
                    synchronized (((a_2) this.owner).l) {
                        ((a_2) this.owner).o.put(workSpecId, workSpec);
                        ((a_2) this.owner).p.add(workSpec);
                        a_2 tracker = (a_2) this.owner;
                        tracker.q.c(tracker.p);
                    }
                }
                break;
            }
            // Mode 1 is set only by the second constructor.
            default: {
                j_2 token = (j_2) this.payload;
                h_2 extras = (h_2) this.owner;
                w_2 processor = (w_2) this.dependency;
                processor.E(token, extras);
                break;
            }
        }
    }

    public ForegroundWorkTask(final w_2 processor, final j_2 token, final h_2 extras) {
        this.mode = 1;
        this.dependency = processor;
        this.payload = token;
        this.owner = extras;
    }
}
