// Stand-in for the Play Core asset-pack state update callable.
package callables;

import android.os.Bundle;

import packs.PackStateStore;

import java.util.concurrent.Callable;

/** Applies a state bundle; reports no change. */
public class ModeCallable implements Callable {
    public ModeCallable(PackStateStore store, int mode, Bundle bundle) {
    }

    @Override
    public Object call() {
        return Boolean.FALSE;
    }
}
