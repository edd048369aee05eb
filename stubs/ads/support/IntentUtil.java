// Stand-in for the ads SDK's intent helper: launch(context, intent) starts the activity, from a
// non-activity context in a new task.
package ads.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentUtil {

    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
