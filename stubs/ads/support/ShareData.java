// Stand-in for the ads SDK's share request: the context the share chooser starts from, the text
// shared (identifier) and its subject (tag); showDialog opens the system share chooser.
package ads.support;

import android.content.Context;
import android.content.Intent;

public final class ShareData {

    public final Context context;
    public String identifier;
    public String tag;

    public ShareData(Context context) {
        this.context = context;
    }

    public void showDialog(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, identifier);
        share.putExtra(Intent.EXTRA_SUBJECT, tag);
        IntentUtil.launch(context, Intent.createChooser(share, "Share via"));
    }
}
