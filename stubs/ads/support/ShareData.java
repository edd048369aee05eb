// Stand-in for the ads SDK's share request: the context the share chooser starts from.
package ads.support;

import android.content.Context;

public final class ShareData {

    public final Context context;

    public ShareData(Context context) {
        this.context = context;
    }
}
