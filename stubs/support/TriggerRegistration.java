// Stand-in for the Firebase Analytics measurement trigger-URI registration callback.
package support;

/** One pending trigger-URI registration. */
public class TriggerRegistration {
    public Object service;
    public Object trigger;

    public void fail(Throwable error) {
    }

    public void start() {
    }
}
