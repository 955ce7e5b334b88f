package dialogs;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;

/**
 * OK button of the "Choose Minute" dialog: stores the picked minutes as TIME_SCREEN_OFF and shows
 * them on the screen-off row.
 */
public final class MinutePickerListener implements DialogInterface.OnClickListener {

    public final WifiAutoActivity activity;
    public final NumberPicker picker;

    public MinutePickerListener(WifiAutoActivity activity, NumberPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int minutes = picker.getValue();
        activity.settings.putInt(minutes, "TIME_SCREEN_OFF");
        activity.screenOffText.setText("Screen off in " + minutes + " minutes");
    }
}
