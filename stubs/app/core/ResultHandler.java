// Stand-in for a Play Core asset-pack result handler component.
package app.core;

/** Built by the asset-pack component graph. */
public class ResultHandler {
}
