// Stand-in for the Play Core update options (AppUpdateOptions).
package appupdate;

/**
 * Options of an update flow.
 */
public final class UpdateOptions {
    public static UpdateOptions defaultOptions() {
        return new UpdateOptions();
    }
}
