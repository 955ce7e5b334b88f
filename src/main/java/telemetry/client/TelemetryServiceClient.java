/*
 * Binds to the client telemetry service and describes it to the ServiceClient base class. It
 * supplies the interface descriptor, the start action, the feature list, a minimum APK version and
 * extra connection arguments. createServiceInterface turns the service binder into a
 * TelemetryServiceProxy. getExtraArgs passes the api name from TelemetryOptions when one is set.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import features.Feature;
import featureset.TelemetryFeatures;
import gmsclient.ClientSettings;
import gmsclient.ServiceClient;
import gmsclient.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        this.telemetryOptions = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder from this process returns its local object; a remote binder returns null.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Only a local TelemetryServiceProxy is reused; a null result or a local object of another
        // type leads to a new proxy with the same descriptor.
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final Bundle getExtraArgs() {
        TelemetryOptions options = this.telemetryOptions;
        // getClass forces a NullPointerException here when no options were given.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // Without an api value the returned bundle is empty, not null.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must match the one used in createServiceInterface, or the
        // local-interface lookup and the proxy would disagree with the service.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
