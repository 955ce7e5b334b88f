// Stand-in for the Firebase remote-config fetch handler. A fetch succeeds at once with no values.
package w8;

import android.content.Context;

/** a(minimumInterval) fetches; g holds the fetch metadata. */
public class ConfigFetchHandler {
    public final ConfigMetadata g;

    public ConfigFetchHandler(Context context) {
        this.g = new ConfigMetadata(context);
    }

    public ConfigTask a(long minimumFetchIntervalSeconds) {
        return new ConfigTask();
    }
}
