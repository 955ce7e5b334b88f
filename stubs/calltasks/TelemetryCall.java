// Stand-in for the GMS client telemetry call body (sends the TelemetryData to the service).
package calltasks;

import gmsclient.TelemetryData;

/** Sends one telemetry record. */
public class TelemetryCall {
    public TelemetryCall(TelemetryData data) {
    }
}
