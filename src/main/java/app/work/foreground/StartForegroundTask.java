/*
 * When run, moves the service into the foreground with the stored notification and id, and passes
 * the foreground service type only where the platform accepts it.
 */
package app.work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundTask implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int foregroundServiceType;
    public final int notificationId;

    public StartForegroundTask(final SystemForegroundService service, final int notificationId, final Notification notification, final int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override public final void run() {
        // The three-argument startForeground exists from API 29 (Q). On older versions the type is
        // dropped and the two-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.service.startForeground(this.notificationId, this.notification, this.foregroundServiceType);
        } else {
            this.service.startForeground(this.notificationId, this.notification);
        }
    }
}
