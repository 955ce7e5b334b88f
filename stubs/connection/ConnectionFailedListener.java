// Stand-in for the GMS GoogleApiClient.OnConnectionFailedListener.
package connection;

/** Told when a connection fails. */
public interface ConnectionFailedListener {
}
