/*
 * Maps kind to one Settings key and stores the new checked state with putBoolean. The settings
 * object belongs to WifiAutoActivity and is shared by all its checkboxes and the service switch.
 * Nothing is read back; the new state simply replaces the old one under that key.
 */
package listeners;

import android.widget.CompoundButton;

import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;

/**
 * Stores a WifiAutoActivity checkbox or the service switch under its Settings key. kind: 0
 * CHARGER, 1 IS_ON (the switch), 2 SCREEN_OFF, 3 TIME_OFF, 4 NETWORK, 5 SCREEN_ON, 6 TIME_ON,
 * 7 DISCONNECT_CHARGER.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final WifiAutoActivity activity;
    public final int kind;

    public CheckedChangeListener(WifiAutoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each case writes only its own key. Kind 7, and any value outside 0 to 6, falls to the
        // default and writes DISCONNECT_CHARGER.
        switch (kind) {
            case 0:
                activity.settings.putBoolean("CHARGER", checked);
                break;
            case 1:
                activity.settings.putBoolean("IS_ON", checked);
                break;
            case 2:
                activity.settings.putBoolean("SCREEN_OFF", checked);
                break;
            case 3:
                activity.settings.putBoolean("TIME_OFF", checked);
                break;
            case 4:
                activity.settings.putBoolean("NETWORK", checked);
                break;
            case 5:
                activity.settings.putBoolean("SCREEN_ON", checked);
                break;
            case 6:
                activity.settings.putBoolean("TIME_ON", checked);
                break;
            default:
                activity.settings.putBoolean("DISCONNECT_CHARGER", checked);
        }
    }
}
