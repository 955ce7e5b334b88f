// Stand-in for the GMS client TelemetryData.
package gmsclient;

/** One telemetry record. */
public class TelemetryData {
}
