// Stand-in for the Play Core logger.
package hc;

import android.util.Log;

/**
 * Logger with a tag (C).
 */
public final class e_2 {
    public final String C;

    public e_2(String tag) {
        this.C = tag;
    }

    public static String e(String tag, String format, Object[] args) {
        return tag + " : " + String.format(format, args);
    }

    public void c(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", e(C, format, args));
        }
    }

    public void i(String format, Object... args) {
        c(format, args);
    }
}
