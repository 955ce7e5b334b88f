// Stand-in for a Play Core asset-pack preferences component.
package app.core;

/** Built by the asset-pack component graph. */
public class PreferenceStore {
}
