/*
 * Handles a dialog button press in one of two ways chosen by type. Type 0 builds a plain-text SEND
 * intent, wraps it in a "Share via" chooser and launches it from the share's context. Any other
 * type notifies the host's listener, reports a dismiss event and then calls the optional callback.
 */
package ads.support;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.internal.ads.AdDialogHost;

import core.AppInstance;
import overlay.DialogCallback;

import java.util.HashMap;

/**
 * Dialog button listener. Type 0 shares payload as plain text through a chooser. Any other type
 * treats target as AdDialogHost and payload as an optional DialogCallback.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ClickHandler(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                ShareData share = (ShareData) this.target;
                // Null check: a null target throws before any intent is built.
                share.getClass();
                IntentUtil intentUtil = AppInstance.instance.intentUtil;
                Intent send = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", (String) this.payload);
                Intent chooser = Intent.createChooser(send, "Share via");
                IntentUtil.launch(share.context, chooser);
                return;
            default:
                AdDialogHost host = (AdDialogHost) this.target;
                // Order is fixed: listener first, then the rtsdc event carrying
                // dialog_action=dismiss, then the callback.
                host.listener.onDialogClosed(host.ad);
                HashMap<String, String> params = new HashMap<>();
                params.put("dialog_action", "dismiss");
                host.reportEvent(host.ad, "rtsdc", params);
                DialogCallback callback = (DialogCallback) this.payload;
                // A null payload just skips the callback.
                if (callback != null) {
                    callback.onDismissed();
                }
                return;
        }
    }
}
