/*
 * Consent debug settings. The Builder keeps the application context, a list of hashed test-device
 * ids and a debug geography. build works out whether this is a test device, then copies that
 * result and the geography into the final settings.
 */
package com.google.android.ump;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import platform.AppInfo;
import platform.DebugFlags;

import java.util.ArrayList;

public final class ConsentDebugSettings {

    public final boolean testDevice;
    public final int debugGeography;

    public ConsentDebugSettings(boolean enabled, Builder builder) {
        this.testDevice = enabled;
        this.debugGeography = builder.debugGeography;
    }

    public static final class Builder {

        public final Context context;
        public final ArrayList testDeviceHashedIds;
        public int debugGeography;

        public Builder(@RecentlyNonNull Context context) {
            this.testDeviceHashedIds = new ArrayList();
            this.debugGeography = 0;
            // Keeps the application context rather than the given one.
            this.context = context.getApplicationContext();
        }

        @RecentlyNonNull
        public final ConsentDebugSettings build() {
            // An enabled debug flag alone makes this a test device. Only when it is off is the
            // package name looked up in the id list, so an empty list leaves it false.
            boolean enabled = DebugFlags.isEnabled();
            if (!enabled) {
                String packageName = AppInfo.getPackageName(this.context);
                enabled = this.testDeviceHashedIds.contains(packageName);
            }
            return new ConsentDebugSettings(enabled, this);
        }
    }
}
