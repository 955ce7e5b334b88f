// Stand-in for the Play Core asset-pack state store.
package packs;

import java.util.concurrent.Callable;

/** Runs a change of pack state. */
public class PackStateStore {
    public Object execute(Callable callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
