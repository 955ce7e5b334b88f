// Stand-in for the Play Core asset-pack status handler.
package packs;

import inject.Provider;

/** Holds the pack state store, the listeners and the dispatcher. */
public class PackStatusHandler {
    public PackStateStore stateStore;
    public ListenerRegistry listeners;
    public Provider dispatcherProvider;
}
