/*
 * Tests the foreground work tasks against WorkManager internals. The first test fills a
 * WorkDatabase with two specs, one constrained and one plain, and runs a ForegroundWorkTask for
 * each id plus an unknown one. It checks that only the constrained spec is recorded by id and
 * handed to the constraints tracker, then that a second ForegroundWorkTask form starts work on a
 * Processor with runtime extras. The second test runs StartForegroundTask and then NotifyTask on a
 * service, checking the foreground notification and its update under the same id.
 */
package app.work.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Bundle;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.RuntimeExtras;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.Processor;

@RunWith(RobolectricTestRunner.class)
public class ForegroundWorkTest {

    @Test
    public void tracksOnlyConstrainedWorkAndStartsWork() {
        WorkDatabase db = new WorkDatabase();
        // Only this spec, built with true, is expected to end up tracked.
        WorkSpec constrained = new WorkSpec("sync", true);
        ((WorkSpecDao_Impl) db.workSpecDao()).insert(constrained);
        ((WorkSpecDao_Impl) db.workSpecDao()).insert(new WorkSpec("plain", false));
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher();
        new ForegroundWorkTask(dispatcher, db, "sync").run();
        new ForegroundWorkTask(dispatcher, db, "plain").run();
        // An id with no stored spec must be ignored without adding an entry.
        new ForegroundWorkTask(dispatcher, db, "missing").run();
        assertEquals(List.of("sync"), List.copyOf(dispatcher.mWorkSpecById.keySet()));
        assertEquals(List.of(constrained), dispatcher.mConstraintsTracker.tracked);

        Processor processor = new Processor();
        RuntimeExtras extras = new RuntimeExtras(new Bundle());
        new ForegroundWorkTask(processor, new StartStopToken("sync"), extras).run();
        // The processor keeps the exact extras object under the work id.
        assertSame(extras, processor.running.get("sync"));
    }

    @Test
    public void showsTheForegroundNotificationAndUpdatesIt() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification first = new Notification.Builder(service, "work").setContentTitle("Working").build();
        Notification next = new Notification.Builder(service, "work").setContentTitle("Almost done").build();
        // Starts the service in the foreground with id 7 and the first notification.
        new StartForegroundTask(service, 7, first, 0).run();
        assertSame(first, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());

        // Posting under the same id 7 replaces the shown notification, so its title now reads
        // Almost done.
        new NotifyTask(service, 7, next).run();
        assertTrue(shadowOf(service.mNotificationManager).getNotification(7).extras.getString(Notification.EXTRA_TITLE).contains("Almost"));
    }
}
