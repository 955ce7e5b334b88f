// Stand-in for a Play Core asset-pack logger component.
package app.core;

/** Built by the asset-pack component graph. */
public class Logger {
}
