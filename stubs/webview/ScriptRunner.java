// Stand-in for the ads SDK's JavaScript runner: host.webView is the ad web view scripts run in.
package webview;

import android.webkit.WebView;

public final class ScriptRunner {

    public final Host host;

    public ScriptRunner(Host host) {
        this.host = host;
    }

    public static final class Host {
        public final WebView webView;

        public Host(WebView webView) {
            this.webView = webView;
        }
    }
}
