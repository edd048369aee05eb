// Stand-in for the ads SDK's internal settings store. With no server to fetch settings from, every
// flag reads its default value.
package app.ads.ipc;

import com.google.android.gms.internal.ads.Flag;

public final class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    private AdsConfig() {
    }

    public static final class Flags {

        public Object get(Flag flag) {
            return flag.get();
        }
    }
}
