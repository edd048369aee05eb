// Stand-in for the WebView support library's framework calls: getWebViewClient(view) asks the
// framework (API 26 and up).
package webfeatures;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PlatformWebView {

    private PlatformWebView() {
    }

    public static WebViewClient getWebViewClient(WebView view) {
        return view.getWebViewClient();
    }
}
