// Stand-in for Play services' Preconditions under the second name the code uses; the checks are
// those of app.checks.Checks.
package preconditions;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks extends Preconditions {

    private Checks() {
    }
}
