// Stand-in for the Google Mobile Ads internal logger (obfuscated o4.i_2).
package o4;

import android.util.Log;

/** Logs warnings (h) and errors (e). */
public final class i_2 {
    private i_2() {
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
