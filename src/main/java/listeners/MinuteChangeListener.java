package listeners;

import android.widget.NumberPicker;

/**
 * Value-change listener of the "Choose Minute" picker. The value is read only when OK is pressed
 * (dialogs.MinutePickerListener), so a change does nothing.
 */
public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }
}
