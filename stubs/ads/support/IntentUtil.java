// Stand-in for the ads SDK's intent helper: launch(context, intent) starts the activity, from a
// non-activity context in a new task; handler runs tasks on the main thread.
package ads.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class IntentUtil {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
