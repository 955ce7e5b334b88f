// Stand-in for the Play Core dagger Provider.
package inject;

/** Supplies a value. */
public interface Provider {
    Object get();
}
