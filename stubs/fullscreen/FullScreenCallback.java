// Stand-in for the Google Mobile Ads FullScreenContentCallback (also pb.z_2).
package fullscreen;

import aderror.AdError;

/** Full-screen ad events; each does nothing unless overridden. */
public abstract class FullScreenCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
