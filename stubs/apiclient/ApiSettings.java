// Stand-in for the GMS GoogleApi.Settings.
package apiclient;

/** Settings of an API client. */
public class ApiSettings {
}
