/*
 * A Runnable that carries one of two jobs, chosen by the constructor that built it and recorded in
 * mode. Mode 0 looks up a WorkSpec by id in a WorkDatabase and, if the spec has constraints,
 * registers it with a SystemForegroundDispatcher. Mode 1 asks a Processor to start work for a
 * StartStopToken with RuntimeExtras. The three Object fields hold different types in each mode,
 * and run casts them back according to mode.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

import androidx.work.RuntimeExtras;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.Processor;

public final class ForegroundWorkTask implements Runnable {
    public final Object owner;
    public final Object dependency;
    public final Object payload;
    /**
     * Set to 0 by the dispatcher constructor and 1 by the processor constructor; any value other
     * than 0 takes the default branch in run.
     */
    public final int mode;

    public ForegroundWorkTask(final SystemForegroundDispatcher tracker, final WorkDatabase db, final String workSpecId) {
        this.mode = 0;
        this.owner = tracker;
        this.dependency = db;
        this.payload = workSpecId;
    }

    @Override public final void run() {
        switch (this.mode) {
            case 0: {
                WorkSpecDao dao = ((WorkDatabase) this.dependency).workSpecDao();
                String workSpecId = (String) this.payload;
                // The cast requires workSpecDao() to return a WorkSpecDao_Impl; any other
                // implementation throws ClassCastException here.
                WorkSpec workSpec = ((WorkSpecDao_Impl) dao).getWorkSpec(workSpecId);

                // A spec is recorded only when it is found and hasConstraints() is true. A null lookup does
                // nothing.
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The map, the list and the call on mConstraintsTracker all happen under the lock held in mLock.
                    // Code that takes the same lock cannot change mTrackedWorkSpecs while mConstraintsTracker.replace reads it.
                    synchronized (((SystemForegroundDispatcher) this.owner).mLock) {
                        ((SystemForegroundDispatcher) this.owner).mWorkSpecById.put(workSpecId, workSpec);
                        ((SystemForegroundDispatcher) this.owner).mTrackedWorkSpecs.add(workSpec);
                        // The whole tracked list is passed to replace, not only the spec that was
                        // just added.
                        SystemForegroundDispatcher tracker = (SystemForegroundDispatcher) this.owner;
                        tracker.mConstraintsTracker.replace(tracker.mTrackedWorkSpecs);
                    }
                }
                break;
            }
            default: {
                StartStopToken token = (StartStopToken) this.payload;
                RuntimeExtras extras = (RuntimeExtras) this.owner;
                Processor processor = (Processor) this.dependency;
                processor.startWork(token, extras);
                break;
            }
        }
    }

    /**
     * The fields are assigned crosswise here: dependency holds the Processor, payload holds the
     * token and owner holds the extras, which matches the casts in the default branch of run.
     */
    public ForegroundWorkTask(final Processor processor, final StartStopToken token, final RuntimeExtras extras) {
        this.mode = 1;
        this.dependency = processor;
        this.payload = token;
        this.owner = extras;
    }
}
