package app.work.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Bundle;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.foreground.a_2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import p0.o_2;
import p0.q_2;
import u0.h_2;
import u0.j_2;
import u0.w_2;

@RunWith(RobolectricTestRunner.class)
public class ForegroundWorkTest {

    @Test
    public void tracksOnlyConstrainedWorkAndStartsWork() {
        WorkDatabase db = new WorkDatabase();
        o_2 constrained = new o_2("sync", true);
        ((q_2) db.n()).insert(constrained);
        ((q_2) db.n()).insert(new o_2("plain", false));
        a_2 dispatcher = new a_2();
        new ForegroundWorkTask(dispatcher, db, "sync").run();
        new ForegroundWorkTask(dispatcher, db, "plain").run();
        new ForegroundWorkTask(dispatcher, db, "missing").run();
        assertEquals(List.of("sync"), List.copyOf(dispatcher.o.keySet()));
        assertEquals(List.of(constrained), dispatcher.q.tracked);

        w_2 processor = new w_2();
        h_2 extras = new h_2(new Bundle());
        new ForegroundWorkTask(processor, new j_2("sync"), extras).run();
        assertSame(extras, processor.running.get("sync"));
    }

    @Test
    public void showsTheForegroundNotificationAndUpdatesIt() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification first = new Notification.Builder(service, "work").setContentTitle("Working").build();
        Notification next = new Notification.Builder(service, "work").setContentTitle("Almost done").build();
        new StartForegroundTask(service, 7, first, 0).run();
        assertSame(first, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());

        new NotifyTask(service, 7, next).run();
        assertTrue(shadowOf(service.n).getNotification(7).extras.getString(Notification.EXTRA_TITLE).contains("Almost"));
    }
}
