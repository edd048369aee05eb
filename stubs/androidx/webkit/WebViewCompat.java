// Stand-in for the WebView support library's provider access: version is the support API level
// in use, getProvider(view).delegate answers what the framework does not. With no support provider
// installed, the delegate asks the framework.
package androidx.webkit;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewCompat {

    public static final int version = Build.VERSION.SDK_INT;

    private WebViewCompat() {
    }

    public static Provider getProvider(WebView view) {
        return new Provider(view);
    }

    public static final class Provider {
        public final Delegate delegate;

        Provider(WebView view) {
            delegate = view::getWebViewClient;
        }
    }

    public interface Delegate {
        WebViewClient getWebViewClient();
    }
}
