// Stand-in for the ads SDK's web view client that forwards page loads to the client it replaced
// (delegate); webView is the view it is installed on, onAttached() is told once it is.
package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DelegatingWebViewClient extends WebViewClient {

    public final WebView webView;
    public WebViewClient delegate;
    public boolean attached;

    public DelegatingWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public void onAttached() {
        attached = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }
}
