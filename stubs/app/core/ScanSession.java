// Stand-in for a Play Core asset-pack session component.
package app.core;

/** Built by the asset-pack component graph. */
public class ScanSession {
}
