// Stand-in for the UMP (consent SDK) form web-view bridge.
package consent;

/** Bridge between the form page and the SDK. */
public class WebViewBridge {
}
