// Stand-in for WorkManager's runtime extras (obfuscated name u0.h_2) handed to a starting worker.
package u0;

import android.os.Bundle;

public final class h_2 {
    public final Bundle extras;

    public h_2(Bundle extras) {
        this.extras = extras;
    }
}
