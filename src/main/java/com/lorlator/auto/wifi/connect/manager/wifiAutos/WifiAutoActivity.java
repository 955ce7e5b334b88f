/*
 * Screen that loads stored flags and times from the application's shared Settings into seven
 * checkboxes, a switch and three labels, then hands user changes to listener objects tagged with
 * small integers. onCreate restores each control and attaches its listener. onClick opens a
 * 24-hour time picker for either scheduled time, or a dialog with a 1–60 number picker for the
 * screen-off minutes. When the splash screen's ad flag is set, onCreate also starts an ad load
 * behind a non-cancelable progress dialog and posts a timeout task on a handler.
 */
package com.lorlator.auto.wifi.connect.manager.wifiAutos;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdLoadCallback;

import com.lorlator.auto.wifi.connect.CoreApplication;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import request.AdRequest;
import request.AdRequestBuilder;

import base.ActivityClickListener;

import dialogs.CancelClickListener;
import dialogs.MinutePickerListener;

import ads.AdLoader;

import listeners.CheckedChangeListener;
import listeners.MinuteChangeListener;
import listeners.TimeSetListener;

import prefs.Settings;

import timeouts.ActivityTimeoutTask;

/**
 * Acts as its own click listener for the three labels, while the other controls use separate
 * listener objects that are given this activity.
 */
public class WifiAutoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the application's shared Settings instance. It is assigned in onCreate and read
     * again by onClick, so onClick relies on onCreate having run first.
     */
    public Settings settings;

    public CheckBox screenOffCheckBox;
    public CheckBox disconnectChargerCheckBox;
    public CheckBox chargerCheckBox;
    public CheckBox networkCheckBox;
    public CheckBox timeOnCheckBox;
    public CheckBox timeOffCheckBox;
    public CheckBox screenOnCheckBox;

    public Switch serviceSwitch;

    public TextView timeOnText;
    public TextView timeOffText;
    public TextView screenOffText;
    /**
     * The handler and the progress dialog are created only when ads are shown; otherwise both stay
     * null.
     */
    public Handler handler;
    public AdLoader adLoader;
    public Dialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_auto);
        View toolbar = (ImageView) findViewById(R.id.toolbar_img);
        // With the flag off, no ad is requested, no progress dialog appears and no timeout is
        // posted.
        if (SplashActivity.showAds) {
            handler = new Handler();
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The back key cannot dismiss this dialog, so it stays up until code holding this
            // field closes it.
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.ad_progress_dialog);
            AdRequestBuilder adRequest = new AdRequestBuilder();
            AdRequest request = new AdRequest(adRequest);
            AdLoader.load(this, SplashActivity.appId, request, new AdLoadCallback(this, 3));
            progressDialog.show();
            // give the ad 8 seconds before the progress dialog times out
            handler.postDelayed(new ActivityTimeoutTask(12, this), 8000L);
        }
        // The toolbar listener is attached whether or not ads are shown.
        toolbar.setOnClickListener(new ActivityClickListener(14, this));
        this.timeOffCheckBox = findViewById(R.id.cbAtTimeOff);
        this.timeOnCheckBox = findViewById(R.id.cbAtTimeOn);
        this.chargerCheckBox = findViewById(R.id.cbConnectCharger);
        this.disconnectChargerCheckBox = findViewById(R.id.cbDisconnectCharger);
        this.networkCheckBox = findViewById(R.id.cbNotConnectedNetwork);
        this.screenOffCheckBox = findViewById(R.id.cbScreenOff);
        this.screenOnCheckBox = findViewById(R.id.cbScreenOn);
        this.serviceSwitch = findViewById(R.id.switchService);
        this.screenOffText = findViewById(R.id.tvScreenOff);
        this.timeOffText = findViewById(R.id.tvTimeOff);
        this.timeOnText = findViewById(R.id.tvTimeOn);
        Settings preferences = CoreApplication.instance.preferences;
        this.settings = preferences;
        // The checkboxes are restored before their listeners are attached below, so restoring
        // their state does not fire a listener.
        this.screenOffCheckBox.setChecked(preferences.getBoolean("SCREEN_OFF"));
        this.timeOffCheckBox.setChecked(this.settings.getBoolean("TIME_OFF"));
        this.networkCheckBox.setChecked(this.settings.getBoolean("NETWORK"));
        this.disconnectChargerCheckBox.setChecked(this.settings.getBoolean("DISCONNECT_CHARGER"));
        this.screenOnCheckBox.setChecked(this.settings.getBoolean("SCREEN_ON"));
        this.timeOnCheckBox.setChecked(this.settings.getBoolean("TIME_ON"));
        this.chargerCheckBox.setChecked(this.settings.getBoolean("CHARGER"));
        this.timeOffText.setOnClickListener(this);
        this.timeOnText.setOnClickListener(this);
        this.screenOffText.setOnClickListener(this);
        // For a stored value of 5, this reads "Screen off in 5 minutes".
        this.screenOffText.setText("Screen off in " + this.settings.getInt("TIME_SCREEN_OFF") + " minutes");
        this.screenOffCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        this.timeOffCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        this.networkCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        this.screenOnCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        this.timeOnCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 6));
        this.disconnectChargerCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 7));
        this.chargerCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        this.serviceSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        // Unlike the checkboxes, the switch gets its listener before its stored state. Its
        // listener therefore runs when the stored value differs from the switch's initial state.
        this.serviceSwitch.setChecked(this.settings.getBoolean("IS_ON"));
        int i = this.settings.getInt("HOUR_OFF");
        int i2 = this.settings.getInt("MINUTE_OFF");
        // Hours and minutes below 10 get a leading zero. Hour 7 and minute 5 give "Everyday at
        // 07:05", while 14 and 30 give "Everyday at 14:30".
        this.timeOffText.setText(String.format("Everyday at %s:%s", ((i < 10 ? "0" : "") + i), new StringBuilder().append(i2 < 10 ? "0" : "").append(i2).toString()));
        int i3 = this.settings.getInt("HOUR_ON");
        int i4 = this.settings.getInt("MINUTE_ON");
        // The on time uses the same zero padding, read from its own hour and minute keys.
        this.timeOnText.setText(String.format("Everyday at %s:%s", ((i3 < 10 ? "0" : "") + i3), new StringBuilder().append(i4 < 10 ? "0" : "").append(i4).toString()));
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly instead of calling the superclass handler.
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the three labels registered in onCreate match a branch; a click from any other view
        // falls through with no action.
        int id2 = view.getId();
        if (id2 == this.timeOffText.getId()) {
            // The picker opens at the stored off time in 24-hour mode. The chosen time goes to a
            // listener with tag 0, while the on-time picker below uses tag 1.
            new TimePickerDialog(this, new TimeSetListener(this, 0), this.settings.getInt("HOUR_OFF"), this.settings.getInt("MINUTE_OFF"), true).show();
        } else if (id2 == this.timeOnText.getId()) {
            new TimePickerDialog(this, new TimeSetListener(this, 1), this.settings.getInt("HOUR_ON"), this.settings.getInt("MINUTE_ON"), true).show();
        } else if (id2 == this.screenOffText.getId()) {
            // The picker sits centred in its container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            NumberPicker numberPicker = new NumberPicker(this);
            numberPicker.setLayoutParams(layoutParams);
            // The range is 1 to 60 minutes, and the picker starts at the stored screen-off value.
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(60);
            numberPicker.setValue(this.settings.getInt("TIME_SCREEN_OFF"));
            // This value-change listener is built without a reference to the activity or the
            // settings.
            numberPicker.setOnValueChangedListener(new MinuteChangeListener());
            RelativeLayout relativeLayout = new RelativeLayout(this);
            // The container spans the dialog width.
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            relativeLayout.addView(numberPicker);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // The dialog can be closed only through its CANCEL and OK buttons.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("Choose Minute");
            dialogBuilder.setView(relativeLayout);
            CancelClickListener cancelClickListener = new CancelClickListener(3, this);
            dialogBuilder.setNegativeButton("CANCEL", cancelClickListener);
            // The OK listener is given the picker itself, so it can read the value selected at the
            // moment OK is pressed.
            MinutePickerListener minutePickerListener = new MinutePickerListener(this, numberPicker);
            dialogBuilder.setPositiveButton("OK", minutePickerListener);
            dialogBuilder.create().show();
        }
    }
}
