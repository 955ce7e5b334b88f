/*
 * Handles a successful update-info result for an AppUpdateHelper, with step choosing the action.
 * Step 0 calls the helper's onUpdateDownloaded when the install status equals 11. Any other step
 * starts the update flow from the helper's activity. It does so only when availability equals 2
 * and a pending intent exists for the default options.
 */
package app.ui;

import android.app.Activity;
import android.content.IntentSender;

import updater.AppUpdateHelper;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import tasks.SuccessListener;

public final class AppUpdateListener implements SuccessListener {
    public final AppUpdateHelper dispatcher;
    public final int step;

    public AppUpdateListener(AppUpdateHelper updatePrompt, int i) {
        this.step = i;
        this.dispatcher = updatePrompt;
    }

    @Override
    public final void onSuccess(Object result) {
        int step = this.step;
        AppUpdateHelper dispatcher = this.dispatcher;
        switch (step) {
            case 0: {
                UpdateInfo info = (UpdateInfo) result;
                // The getClass call only forces a NullPointerException if dispatcher is null; its
                // result is unused.
                dispatcher.getClass();
                if (info.installStatus == 11) {
                    dispatcher.onUpdateDownloaded();
                }
                return;
            }
            default: {
                UpdateInfo info = (UpdateInfo) result;
                dispatcher.getClass();
                boolean availabilityMatches = info.updateAvailability == 2;
                boolean hasIntent = info.pendingIntentFor(UpdateOptions.defaultOptions()) != null;
                if (availabilityMatches && hasIntent) {
                    try {
                        UpdateManager updateManager = (UpdateManager) dispatcher.updateManager;
                        Activity activity = dispatcher.activity;
                        updateManager.getClass();
                        UpdateOptions options = UpdateOptions.defaultOptions();
                        // The flow is started at most once per update info
                        if (activity != null && info.pendingIntentFor(options) != null && !info.flowStarted) {
                            info.flowStarted = true;
                            // The outcome comes back to the activity's onActivityResult with
                            // request code 500.
                            activity.startIntentSenderForResult(info.pendingIntentFor(options).getIntentSender(), 500, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A failed send is rethrown unchecked, so it propagates out of onSuccess
                        // to whatever delivers the result.
                        throw new RuntimeException(e);
                    }
                }
                return;
            }
        }
    }
}
