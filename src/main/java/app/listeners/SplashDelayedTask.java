/*
 * Runnable that asks the SplashActivity to load a native ad for the given activity, loading the
 * second native ad when action is 0 and the first one for any other value.
 */
package app.listeners;

import android.app.Activity;

import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

public final class SplashDelayedTask implements Runnable {

	public final int action;
	public final SplashActivity splashActivity;
	public final Activity activity;

	/**
	 * Both references are held until run executes, so the task keeps the activity alive while it
	 * waits.
	 */
	public SplashDelayedTask(SplashActivity aThis, Activity activity, int action) {
		this.action = action;
		this.splashActivity = aThis;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				splashActivity.loadSecondNativeAd(activity);
				break;
			default:
				splashActivity.loadNativeAd(activity);
		}
	}
}
