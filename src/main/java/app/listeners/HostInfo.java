package app.listeners;

/**
 * Fields default to null until set. HostListAdapter binds them into type-0 rows.
 */
public final class HostInfo {
    public String vendor;
    public String ip;
    public String mac;
}
