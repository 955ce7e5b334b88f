package support;

/**
 * Holds the scanning screen and its progress dialog for the host scanners. The int names the
 * caller (23 WhoUseWiFiActivity, 24 WhoUseWiFiMainActivity); both are kept the same way.
 */
public final class ScanProgress {

    public final Object activity;
    public final Object dialog;

    public ScanProgress(Object activity, Object dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
