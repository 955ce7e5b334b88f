// Stand-in for the Google Mobile Ads OnInitializationCompleteListener the app passes to MobileAds.
package ads;

/** Init listener; the app does nothing when the ads SDK is ready. */
public class InitCompleteListener {
    public void onInitializationComplete(Object status) {
    }
}
