// Stand-in for the GMS common ClientSettings.
package gmsclient;

/** Settings of a service client. */
public class ClientSettings {
}
