/*
 * Runs after the consent form step. If the consent store is initialized and reports status 3, it
 * starts the app's SDK setup and fetches remote config for the SplashActivity. It then asks the
 * activity to load the consent form again in every case.
 */
package app.listeners;

import consent.ConsentInfo;

import k7.AppInitializer;

public final class ConsentCompletion {
	
	public final ConsentFormListener listener;

    public ConsentCompletion(ConsentFormListener listener) {
        this.listener = listener;
    }

	public final void complete() {
        ConsentInfo consentInformation = listener.activity.consentInformation;
        boolean initialized;
        // The initialized flag is read under the store's lock; the preference read below is done
        // outside it.
        synchronized (consentInformation.lock) {
            initialized = consentInformation.initialized;
        }
        // Status 3: consent has been obtained
        if (initialized && consentInformation.store.preferences.getInt("consent_status", 0) == 3) {
			// Initialization runs before the remote config fetch; both are skipped when consent is
			// not yet obtained.
			AppInitializer.initialize(listener.activity);
			this.listener.activity.fetchRemoteConfig();
		}
		// This runs whatever the status is, so each completion leads to another form load on the
		// activity.
		this.listener.activity.loadConsentForm();
	}
}
