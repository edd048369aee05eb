/*
 * When run, posts the stored notification under its id through the service's NotificationManager,
 * replacing any notification of this app still shown with the same id.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyTask implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;

    public NotifyTask(final SystemForegroundService service, final int notificationId, final Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override public final void run() {
        this.service.mNotificationManager.notify(this.notificationId, this.notification);
    }
}
