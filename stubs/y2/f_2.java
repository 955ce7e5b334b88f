// Stand-in for the Firebase remote-config "set settings" call (obfuscated y2.f_2).
package y2;

import java.util.concurrent.Callable;

import w8.RemoteConfigSettings;
import w8.b_2;

/** Stores the settings on the remote config's fetch metadata. */
public class f_2 implements Callable<Object> {
    public final b_2 remoteConfig;
    public final RemoteConfigSettings settings;

    public f_2(b_2 remoteConfig, int kind, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.e.g.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b).apply();
        return null;
    }
}
