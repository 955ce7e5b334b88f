/*
 * Keeps the calculator's two prefix selectors in step. Type 0 derives the subnet from the bit
 * length, and any other type derives the bit length from the subnet. A selection then reruns
 * calculate.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorlator.auto.wifi.connect.manager.common.IpCalculator_Activity;

public final class IpCalculatorItemListener implements AdapterView.OnItemSelectedListener {
    public final IpCalculator_Activity activity;
    public final int type;

    public IpCalculatorItemListener(IpCalculator_Activity activityAct, int i) {
        this.type = i;
        this.activity = activityAct;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                try {
                    // The sync comes first, so calculate reads the updated pair. Exceptions are
                    // printed and dropped.
                    this.activity.syncSubnetFromBitlength();
                    this.activity.calculate(true);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                try {
                    this.activity.syncBitlengthFromSubnet();
                    this.activity.calculate(true);
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.type) {
            case 0:
                // With nothing selected, only the sync runs, with no recalculation. No exception
                // is caught here.
                this.activity.syncSubnetFromBitlength();
                return;
            default:
                this.activity.syncBitlengthFromSubnet();
                return;
        }
    }
}
