package ja;

import android.widget.CompoundButton;

import com.lorlator.auto.wifi.connect.manager.qr_scanner.PreferencesActivity;

/**
 * Saves a preference switch: 0 "Vibrate", 1 "Beep", 2 "Copy".
 */
public final class d_2 implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesActivity activity;
    public final int kind;

    public d_2(PreferencesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        String key = kind == 0 ? "Vibrate" : kind == 1 ? "Beep" : "Copy";
        activity.editor.putBoolean(key, checked).apply();
    }
}
