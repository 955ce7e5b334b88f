/*
 * Handles the IP calculator's buttons, with type choosing the action. 0 goes back, 1 resets the
 * input and results, and any other value recalculates and reports a bad address.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.IpCalculator_Activity;

public final class IpCalculatorClickListener implements View.OnClickListener {
    public final IpCalculator_Activity activity;
    public final int type;

    public IpCalculatorClickListener(IpCalculator_Activity activityAct, int i) {
        this.type = i;
        this.activity = activityAct;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                try {
                    // The address is emptied and the prefix length set to 24 before restoreSavedIp
                    // and clearResults run, so both calls see the reset values.
                    this.activity.ipAddress = "";
                    this.activity.cidrBits = 24;
                    this.activity.restoreSavedIp();
                    this.activity.clearResults();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                try {
                    try {
                        // When calculate(true) returns false, the error text is written into
                        // address_range. An exception is printed and swallowed, so it does not
                        // leave onClick.
                        if (!this.activity.calculate(true)) {
                            ((TextView) this.activity.findViewById(R.id.address_range)).setText("Bad IP format");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
        }
    }
}
