/*
 * Calls Window.setDecorFitsSystemWindows where the platform has it and does nothing elsewhere.
 */
package windows;

import android.os.Build;
import android.view.Window;

/** WindowCompat.setDecorFitsSystemWindows for the served androidx.core, which lacks it. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setDecorFits(Window window, boolean decorFitsSystemWindows) {
        // The method exists from API 30 (Android 11) on; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }
}
