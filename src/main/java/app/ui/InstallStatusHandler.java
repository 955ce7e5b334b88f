package app.ui;

import com.google.android.play.core.install.zza;

import adsapi.UpdatePrompt;
import listeners.StateListener;

/**
 * Install state listener that calls onUpdateDownloaded only when the state's status is 11. A null
 * handler throws at getClass().
 */
public final class InstallStatusHandler implements StateListener {
    public final UpdatePrompt handler;

    public InstallStatusHandler(UpdatePrompt updatePrompt) {
        this.handler = updatePrompt;
    }

    public final void onStateUpdate(Object obj) {
        zza state = (zza) obj;
        UpdatePrompt handler = this.handler;
        handler.getClass();
        if (state.a == 11) {
            handler.onUpdateDownloaded();
        }
    }
}
