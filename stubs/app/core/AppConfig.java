// Stand-in for a Play Core asset-pack config component.
package app.core;

/** Built by the asset-pack component graph. */
public class AppConfig {
}
