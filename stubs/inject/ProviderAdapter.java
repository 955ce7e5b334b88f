// Stand-in for the Play Core dagger lazy provider wrapper.
package inject;

/** Wraps a lazy provider. */
public class ProviderAdapter {
    public ProviderAdapter(Object provider) {
    }
}
