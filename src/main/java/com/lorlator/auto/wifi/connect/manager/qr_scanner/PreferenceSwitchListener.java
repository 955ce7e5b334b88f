/*
 * Writes a switch's new state straight through the activity's shared editor. The write uses apply,
 * so it is saved asynchronously.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.widget.CompoundButton;

/**
 * Saves a preference switch: 0 "Vibrate", 1 "Beep", 2 "Copy".
 */
public final class PreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesActivity activity;
    public final int kind;

    public PreferenceSwitchListener(PreferencesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 or 1 maps to "Copy", so kind 2 and any out-of-range value share
        // that key.
        String key = kind == 0 ? "Vibrate" : kind == 1 ? "Beep" : "Copy";
        activity.editor.putBoolean(key, checked).apply();
    }
}
