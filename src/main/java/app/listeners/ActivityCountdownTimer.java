/*
 * Drives a repeating refresh of one of two WiFi screens: each tick calls that screen's refresh
 * method, and when the countdown ends it refreshes once more and restarts the screen's
 * refreshTimer, so the cycle continues for as long as the screen keeps restarting it.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityCountdownTimer extends CountDownTimer {

    // 0 = WiFi information screen, anything else = WiFi strength screen
    public final int action;
    public final AppCompatActivity activity;

    public ActivityCountdownTimer(AppCompatActivity activity, long total, int action) {
        // The countdown length is fixed at 60 seconds and the total argument becomes the tick
        // interval, so total = 5000 gives roughly twelve refreshes in each 60-second run.
        super(60000, total);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Each cast must match action: action 0 needs a WifiInformationMainActivity and any other
        // value needs a WifiStrengthMainActivity, or a ClassCastException is thrown.
        switch (action) {
            case 0:
                ((WifiInformationMainActivity)activity).refreshWifiInfo();
                ((WifiInformationMainActivity)activity).refreshTimer.start();
                break;

            default:
                ((WifiStrengthMainActivity)activity).updateSignalStrength();
                ((WifiStrengthMainActivity)activity).refreshTimer.start();
        }
    }

    @Override
    public final void onTick(long millis) {
        switch (action) {
            case 0:
                ((WifiInformationMainActivity)activity).refreshWifiInfo();
                break;

            default:
                ((WifiStrengthMainActivity)activity).updateSignalStrength();
        }
    }
}
