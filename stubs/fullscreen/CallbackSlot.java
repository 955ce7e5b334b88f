// Stand-in for the Google Mobile Ads holder of a full-screen ad's content callback (field C).
package fullscreen;

/** Holds the callback a full-screen ad reports to. */
public class CallbackSlot {
    public FullScreenCallback C;

    /** Reports a show: showed, then dismissed, as when the user closes the ad. */
    public void showAndDismiss() {
        if (C != null) {
            C.onAdShowed();
            C.onAdDismissedFullScreenContent();
        }
    }
}
