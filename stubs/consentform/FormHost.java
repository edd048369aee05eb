// Stand-in for the consent SDK's (UMP) form view (a WebView in the SDK): a plain view holding the
// form's page (FormWindow); sendEvent passes the SDK's events to the page on the main thread.
package consentform;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FormHost extends FrameLayout {

    public final FormWindow formWindow;
    public final Handler handler;

    FormHost(Context context, ConsentFormImpl form) {
        super(context);
        this.handler = ConsentThreads.mainHandler;
        this.formWindow = new FormWindow(form, this);
        TextView message = new TextView(context);
        message.setText("Ads consent");
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(INVISIBLE);
    }

    public void sendEvent(String event, String arguments) {
        handler.post(() -> formWindow.onEvent(event));
    }
}
