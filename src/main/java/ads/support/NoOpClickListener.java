/*
 * Dialog button listener whose onClick has an empty body, so a press does nothing of its own.
 */
package ads.support;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
