// Stand-in for the GMS client telemetry feature set.
package featureset;

import features.Feature;

/** The telemetry features. */
public final class TelemetryFeatures {
    public static final Feature telemetryFeature = new Feature();
    public static final Feature[] allFeatures = {telemetryFeature};
}
