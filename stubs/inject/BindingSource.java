// Stand-in for the Play Core dagger Factory.
package inject;

/** A provider that builds its value. */
public interface BindingSource extends Provider {
}
