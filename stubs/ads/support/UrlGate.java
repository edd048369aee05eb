// Stand-in for the ads SDK's gate for share requests: isAllowed(context, identifier, tag) says
// whether the share may be shown; requestAccess(...) is asked otherwise. Shares with an identifier
// are allowed; a refused request is written to the log.
package ads.support;

import android.content.Context;
import android.util.Log;

public final class UrlGate {

    public boolean isAllowed(Context context, String identifier, String tag) {
        return identifier != null && !identifier.isEmpty();
    }

    public void requestAccess(Context context, String identifier, String tag) {
        Log.w("Ads", "Share refused for " + identifier + " (" + tag + ")");
    }
}
