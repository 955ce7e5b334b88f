// Stand-in for Firebase FirebaseRemoteConfig (obfuscated w8.b_2). It holds no values.
package w8;

import android.content.Context;

import java.util.concurrent.Executor;

/** Remote config: b is its executor, e its fetch handler. */
public class b_2 {
    public final Executor b = Runnable::run;
    public final ConfigFetchHandler e;

    public b_2(Context context) {
        this.e = new ConfigFetchHandler(context);
    }
}
