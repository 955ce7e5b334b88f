/*
 * Holds a named user property value with its timestamp, an enabled flag and a duration; the short
 * constructor sets enabled to false and duration to 0.
 */
package app.measurement.runtime;

public final class ConditionalUserProperty {
    public final String name;
    public final String value;
    public final long timestamp;
    /**
     * The only mutable field; both constructors start it at false.
     */
    public boolean handled;
    public final boolean enabled;
    public final long duration;

    public ConditionalUserProperty(String name, String value, long timestamp) {
        this(name, value, timestamp, false, 0L);
    }

    public ConditionalUserProperty(String name, String value, long timestamp, boolean enabled, long duration) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.handled = false;
        this.enabled = enabled;
        this.duration = duration;
    }
}
