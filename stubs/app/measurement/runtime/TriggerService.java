// Stand-in for the Firebase Analytics measurement trigger-URI registration service.
package app.measurement.runtime;

/** Registers trigger URIs. */
public class TriggerService {
    public boolean registered;
    public int state;

    public void prepare() {
    }

    public ServiceLogger logger() {
        return new ServiceLogger();
    }

    public void commit() {
    }
}
