// Stand-in for the Firebase Analytics measurement component base (built on its environment).
package base;

/** A part of the measurement service. */
public abstract class ServiceComponent {
    public final Object environment;

    public ServiceComponent(Object environment) {
        this.environment = environment;
    }
}
