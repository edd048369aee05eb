// Stand-in for WorkManager's runtime extras handed to a starting worker.
package androidx.work;

import android.os.Bundle;

public final class RuntimeExtras {
    public final Bundle extras;

    public RuntimeExtras(Bundle extras) {
        this.extras = extras;
    }
}
