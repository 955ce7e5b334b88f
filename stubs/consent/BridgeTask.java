// Stand-in for a UMP (consent SDK) bridge task posted when the form is shown.
package consent;

/** Task on the bridge; nothing to do without a form page. */
public class BridgeTask implements Runnable {
    public final WebViewBridge bridge;
    public final int kind;

    public BridgeTask(WebViewBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
