package listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;

/**
 * Stores the time picked for WifiAutoActivity and shows it as "Everyday at HH:MM". kind 0 is the
 * off time (HOUR_OFF, MINUTE_OFF), 1 the on time (HOUR_ON, MINUTE_ON).
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final WifiAutoActivity activity;
    public final int kind;

    public TimeSetListener(WifiAutoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        String text = String.format("Everyday at %02d:%02d", hour, minute);
        switch (kind) {
            case 0:
                activity.settings.putInt(hour, "HOUR_OFF");
                activity.settings.putInt(minute, "MINUTE_OFF");
                activity.timeOffText.setText(text);
                break;
            default:
                activity.settings.putInt(hour, "HOUR_ON");
                activity.settings.putInt(minute, "MINUTE_ON");
                activity.timeOnText.setText(text);
        }
    }
}
