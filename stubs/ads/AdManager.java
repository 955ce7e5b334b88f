// Stand-in slot for a loaded Google Mobile Ads interstitial (also InterstitialHolder, AdStore).
package ads;

/** Static interstitial slot. Nothing in the app fills it; a test may. */
public final class AdManager {
    public static AdLoader interstitialAd;

    private AdManager() {
    }
}
