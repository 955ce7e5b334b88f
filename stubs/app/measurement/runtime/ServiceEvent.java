// Stand-in for the Firebase Analytics measurement user property.
package app.measurement.runtime;

/** A named user property. */
public class ServiceEvent {
    public String name;

    public Object value() {
        return null;
    }
}
