// Stand-in for the Play Core asset-pack manager (named WifiScanController by the callers).
package app.core;

import android.content.Context;
import android.os.Handler;

import inject.Provider;
import inject.ProviderAdapter;
import packs.PackStateStore;

/** Asset-pack manager: state store, handler and dispatcher. */
public class WifiScanController {
    public PackStateStore stateStore;
    public Handler handler;
    public Provider dispatcherProvider;

    public WifiScanController(Context context, AppConfig config, ToolsController tools, ProviderAdapter third,
            CounterMap counts, ScanConfig scanConfig, ProviderAdapter sixth, ProviderAdapter seventh, Logger logger) {
    }
}
