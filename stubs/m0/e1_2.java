// Stand-in for the UMP (consent SDK) consent-info update task (obfuscated m0.e1_2). The update
// succeeds at once: consent is stored as not required and the success listener is called.
package m0;

import android.app.Activity;

import app.callbacks.ResultCallback;
import consent.ConsentInfo;
import consent.UpdateSuccessListener;
import g7.b_2;
import q5.a1_2;

/** Consent update run by the updater's executor. */
public class e1_2 implements Runnable {
    public final ConsentInfo info;
    public final UpdateSuccessListener onSuccess;

    public e1_2(a1_2 updater, Activity activity, b_2 params, UpdateSuccessListener onSuccess,
                ResultCallback onFailure, int kind, int extra) {
        this.info = updater.info;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // Status 1: consent not required.
        info.store.preferences.edit().putInt("consent_status", 1).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
