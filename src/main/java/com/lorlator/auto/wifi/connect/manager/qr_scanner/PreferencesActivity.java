/*
 * Shows three switches bound to the boolean keys "Vibrate", "Beep" and "Copy" in the private
 * "Preferences" store, each false until it is first set. One listener class handles all three, and
 * the index 0 to 2 tells them apart.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import base.ActivityClickListener;

public class PreferencesActivity extends AppCompatActivity {
    public ImageView backButton;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat beepSwitch;
    public SwitchCompat copySwitch;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.vibrateSwitch = (SwitchCompat) findViewById(R.id.sw_vibrate);
        this.beepSwitch = (SwitchCompat) findViewById(R.id.sw_Beep);
        this.copySwitch = (SwitchCompat) findViewById(R.id.sw_Copy);
        this.backButton.setOnClickListener(new ActivityClickListener(11, this));
        // The editor and the reader use the same store name, so values saved through the editor
        // are what the switches show next time.
        this.editor = getSharedPreferences("Preferences", MODE_PRIVATE).edit();
        this.preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        UiModeManager uiManger = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        this.vibrateSwitch.setChecked(this.preferences.getBoolean("Vibrate", false));
        this.beepSwitch.setChecked(this.preferences.getBoolean("Beep", false));
        this.copySwitch.setChecked(this.preferences.getBoolean("Copy", false));
        // The listeners are attached only after setChecked, so loading the saved state does not
        // fire them or write it back.
        this.vibrateSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(this, 0));
        this.beepSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(this, 1));
        this.copySwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(this, 2));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
