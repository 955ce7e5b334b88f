/*
 * API client that sends TelemetryData to the client telemetry service. The static block builds the
 * ApiSpec named "ClientTelemetry.API" once, when the class loads. sendTelemetry wraps the data in
 * a TelemetryCall and attaches the telemetry feature. It then hands the finished call to runCall
 * and returns the resulting Task.
 */
package telemetry.client;

import android.content.Context;

import com.google.android.gms.internal.ads.ks0;

import api.ApiSpec;
import apiclient.ApiClient;
import apiclient.ApiOptions;
import apiclient.ApiSettings;
import calls.ApiCall;
import calltasks.TelemetryCall;
import features.Feature;
import featureset.TelemetryFeatures;
import gmsclient.TelemetryData;
import tasks.Task;

public final class TelemetryClient extends ApiClient {
    public static final ApiSpec API;

    static {
        ks0 clientKey = new ks0(14);
        TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        API = new ApiSpec("ClientTelemetry.API", builder, clientKey);
    }

    public TelemetryClient(Context context, ApiSpec api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final Task sendTelemetry(TelemetryData telemetryData) {
        ApiCall callBuilder = new ApiCall(0);
        callBuilder.features = new Feature[]{TelemetryFeatures.telemetryFeature};
        callBuilder.autoResolve = false;
        callBuilder.runner = new TelemetryCall(telemetryData);
        // The first ApiCall only gathers settings; a second ApiCall is built from it with its
        // features, autoResolve and methodKey, and that one is run, with methodKey keeping
        // whatever ApiCall(0) set since it is never assigned here.
        return runCall(2, new ApiCall(callBuilder, (Feature[]) callBuilder.features, callBuilder.autoResolve, callBuilder.methodKey));
    }
}
