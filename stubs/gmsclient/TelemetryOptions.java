// Stand-in for the GMS client TelemetryLoggingOptions.
package gmsclient;

/** Telemetry options: the API name, if any. */
public class TelemetryOptions {
    public String api;
}
