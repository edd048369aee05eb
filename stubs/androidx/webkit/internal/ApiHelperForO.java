// Stand-in for the WebView support library's framework calls: getWebViewClient(view) asks the
// framework (API 26 and up).
package androidx.webkit.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ApiHelperForO {

    private ApiHelperForO() {
    }

    public static WebViewClient getWebViewClient(WebView view) {
        return view.getWebViewClient();
    }
}
