package app.measurement.runtime;

/**
 * Show-complete listener that CoreApplication passes with the app-open ad (kind 14). Nothing
 * follows the ad, so completion does nothing.
 */
public final class TaggedCallback {
    public TaggedCallback(int kind, Object target) {
    }

    public void onShowAdComplete() {
    }
}
