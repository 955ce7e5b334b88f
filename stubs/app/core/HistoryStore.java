// Stand-in for a Play Core asset-pack storage component.
package app.core;

/** Built by the asset-pack component graph. */
public class HistoryStore {
}
