package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the router admin page and the privacy policy page (kind 3). Links open inside
 * the same WebView instead of an outside browser.
 */
public final class RouterWebViewClient extends WebViewClient {
    public RouterWebViewClient(Object activity) {
    }

    public RouterWebViewClient(int kind, Object activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
