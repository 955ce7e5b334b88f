// Stand-in for the Play Core install-state listener (InstallStateUpdatedListener).
package listeners;

/**
 * Called with each new install state.
 */
public interface StateListener {
    void onStateUpdate(Object state);
}
