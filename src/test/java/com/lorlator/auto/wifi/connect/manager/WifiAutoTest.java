/*
 * Checks that the Wi-Fi auto settings screen starts at 23:00 off, 06:00 on and 10 screen-off
 * minutes, and that every checkbox, both times and the minutes survive destroying the screen and
 * opening a fresh one. The test turns each box on, picks new times through TimePickerDialog and a
 * minute count through the NumberPicker inside an AlertDialog. Each dialog is taken from
 * ShadowDialog straight after the click that opened it. findPicker walks the dialog's view tree to
 * reach the picker.
 */
package com.lorlator.auto.wifi.connect.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Wi-Fi auto switch settings start at the seeded defaults and keep what the user picks. */
@RunWith(RobolectricTestRunner.class)
public class WifiAutoTest {

    /**
     * The eight toggles that must each start unchecked and stay stored once clicked; every id here
     * is asserted in both halves of the test.
     */
    private static final int[] BOXES = {R.id.cbAtTimeOff, R.id.cbAtTimeOn, R.id.cbConnectCharger,
            R.id.cbDisconnectCharger, R.id.cbNotConnectedNetwork, R.id.cbScreenOff, R.id.cbScreenOn, R.id.switchService};

    private static String text(WifiAutoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choicesAreStoredAndShownOnReopen() {
        // showAds is a static flag shared by the screens; setting it true keeps the ad step that
        // closes progressDialog, which is checked just below.
        SplashActivity.showAds = true;
        ActivityController<WifiAutoActivity> first = Robolectric.buildActivity(WifiAutoActivity.class).setup();
        WifiAutoActivity activity = first.get();
        // Runs posted work so the progress dialog has closed and the stored values are shown
        // before the texts are read.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Everyday at 23:00", text(activity, R.id.tvTimeOff));
        assertEquals("Everyday at 06:00", text(activity, R.id.tvTimeOn));
        assertEquals("Screen off in 10 minutes", text(activity, R.id.tvScreenOff));
        for (int id : BOXES) {
            assertFalse(((CompoundButton) activity.findViewById(id)).isChecked());
            // Each click flips a box from off to on, and the reopened screen must show it checked.
            activity.findViewById(id).performClick();
        }

        activity.findViewById(R.id.tvTimeOff).performClick();
        TimePickerDialog offPicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picked times are shown with two-digit hours and minutes, so 7 and 5 become "07:05".
        offPicker.updateTime(7, 5);
        offPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tvTimeOn).performClick();
        TimePickerDialog onPicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        onPicker.updateTime(22, 30);
        onPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tvScreenOff).performClick();
        AlertDialog minutes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Setting 15 on the picker and then pressing OK must store 15 minutes and close the
        // dialog.
        findPicker(minutes.getWindow().getDecorView()).setValue(15);
        minutes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(minutes.isShowing());
        // Destroying the first screen before building the second proves the values come from
        // storage, not from the old views.
        first.pause().stop().destroy();

        WifiAutoActivity reopened = Robolectric.buildActivity(WifiAutoActivity.class).setup().get();
        for (int id : BOXES) {
            assertTrue(((CompoundButton) reopened.findViewById(id)).isChecked());
        }
        assertEquals("Everyday at 07:05", text(reopened, R.id.tvTimeOff));
        assertEquals("Everyday at 22:30", text(reopened, R.id.tvTimeOn));
        assertEquals("Screen off in 15 minutes", text(reopened, R.id.tvScreenOff));
    }

    /**
     * Depth-first search: returns the view itself if it is a NumberPicker, otherwise the first one
     * found among its children in child order, or null when the tree holds none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker picker = findPicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }
}
