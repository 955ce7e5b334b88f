// Stand-in for the GMS client telemetry client builder (Api.AbstractClientBuilder).
package telemetry.client;

/** Builds telemetry service clients. */
public class TelemetryClientBuilder {
    public TelemetryClientBuilder(int kind) {
    }
}
