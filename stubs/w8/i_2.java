// Stand-in for the Firebase remote-config component (obfuscated w8.i_2).
package w8;

import android.content.Context;

/** a() returns the one remote config. */
public class i_2 {
    public final b_2 remoteConfig;

    public i_2(Context context) {
        this.remoteConfig = new b_2(context);
    }

    public b_2 a() {
        return remoteConfig;
    }
}
