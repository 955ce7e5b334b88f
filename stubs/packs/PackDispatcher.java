// Stand-in for the Play Core asset-pack download dispatcher.
package packs;

/** Starts pending pack work. */
public class PackDispatcher {
    public void dispatch() {
    }
}
