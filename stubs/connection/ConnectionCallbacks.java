// Stand-in for the GMS GoogleApiClient.ConnectionCallbacks.
package connection;

/** Told about connection changes. */
public interface ConnectionCallbacks {
}
