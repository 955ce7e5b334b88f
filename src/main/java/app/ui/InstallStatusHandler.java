/*
 * Listens for install state updates. When the state's a field equals 11, it calls the
 * AppUpdateHelper's onUpdateDownloaded; all other states are ignored. AppUpdateListener step 0
 * makes the same check for a single status query.
 */
package app.ui;

import com.google.android.play.core.install.zza;

import updater.AppUpdateHelper;
import listeners.StateListener;

public final class InstallStatusHandler implements StateListener {
    public final AppUpdateHelper handler;

    public InstallStatusHandler(AppUpdateHelper updatePrompt) {
        this.handler = updatePrompt;
    }

    public final void onStateUpdate(Object obj) {
        zza state = (zza) obj;
        AppUpdateHelper handler = this.handler;
        handler.getClass();
        if (state.a == 11) {
            handler.onUpdateDownloaded();
        }
    }
}
