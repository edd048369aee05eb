package eligibility;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import platform.AppInfo;
import platform.DebugFlags;

import java.util.ArrayList;

/**
 * Decides whether this app is enabled, either through the debug flag or through its package name
 * being listed.
 */
public final class CompatibilityResult {

    public final boolean enabled;
    public final int version;

    public CompatibilityResult(boolean enabled, Builder builder) {
        this.enabled = enabled;
        this.version = builder.version;
    }

    public static final class Builder {

        public final Context context;
        public final ArrayList packages;
        public int version;

        /**
         * Holds the application context so the builder never retains an Activity; version starts
         * at 0.
         */
        public Builder(@RecentlyNonNull Context context) {
            this.packages = new ArrayList();
            this.version = 0;
            this.context = context.getApplicationContext();
        }

        @RecentlyNonNull
        public final CompatibilityResult build() {
            // The debug flag wins; with an empty package list, only this flag can enable.
            boolean enabled = DebugFlags.isEnabled();
            if (!enabled) {
                String packageName = AppInfo.getPackageName(this.context);
                enabled = this.packages.contains(packageName);
            }
            return new CompatibilityResult(enabled, this);
        }
    }
}
