package app.measurement.runtime;

/**
 * Show-complete listener that CoreApplication passes with the app-open ad (kind 14). Nothing
 * follows the ad, so completion does nothing.
 */
public final class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onShowAdComplete() {
    }
}
