// Stand-in for the Google Mobile Ads AdLoadCallback base (also adloading.AdLoadHandler).
package adload;

import adsapi.AdLoadError;

/** Load callback base: both outcomes do nothing unless overridden. */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
