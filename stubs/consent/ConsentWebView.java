// Stand-in for the UMP (consent SDK) form web view.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Form view with its bridge and handler. */
public class ConsentWebView extends View {
    public WebViewBridge bridge;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentWebView(Context context) {
        super(context);
    }

    public void dispatchEvent(String event, String args) {
    }
}
