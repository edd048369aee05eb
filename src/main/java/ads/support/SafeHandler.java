/*
 * Extends BaseHandler on a given Looper and overrides both of its message hooks. handleMessage
 * stops ordinary exceptions from propagating. dispatchMessageInternal passes every Throwable back
 * to its caller after an optional crash log.
 */
package ads.support;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.BaseHandler;
import com.google.android.gms.internal.ads.CrashReportFlags;

import core.AppInstance;
import crash.ExceptionLogger;

/**
 * Handler that reports and swallows Exceptions from handleMessage. Failures in dispatchMessageInternal() are logged if
 * enabled and then rethrown.
 */
public final class SafeHandler extends BaseHandler {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            // Only Exception is caught here, so Errors such as OutOfMemoryError still propagate.
            AppInstance.instance.appState.reportException("AdMobHandler.handleMessage", e);
        }
    }

    @Override
    public final void dispatchMessageInternal(Message message) {
        try {
            super.dispatchMessageInternal(message);
        } catch (Throwable failure) {
            IntentUtil intentUtil = AppInstance.instance.intentUtil;
            Context context = AppInstance.instance.appState.context;
            // Optionally records the failure before it is rethrown
            if (context != null) {
                boolean enabled;
                try {
                    // If reading the flag throws IllegalStateException, logging counts as
                    // disabled, so the original failure is rethrown rather than replaced.
                    enabled = ((Boolean) CrashReportFlags.REPORT_HANDLER_CRASHES.get()).booleanValue();
                } catch (IllegalStateException e) {
                    enabled = false;
                }
                if (enabled) {
                    ExceptionLogger.log(context, failure);
                }
            }
            throw failure;
        }
    }
}
