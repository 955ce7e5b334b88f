/*
 * Checks the IP calculator and the IP/host converter. calculate builds the calculator, types an
 * address, picks a prefix (spinner position is bits − 1, so /26 is position 25) and taps
 * calculate. The converter is fed a host, tapped, and polled until its progress bar hides. Both
 * screens are rebuilt to check what the earlier instance saved.
 */
package com.lorlator.auto.wifi.connect.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.IpCalculator_Activity;
import com.lorlator.auto.wifi.connect.manager.common.IpHostConverter_Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** IP calculator and IP/host converter screens. */
@RunWith(RobolectricTestRunner.class)
public class IpToolsTest {

    static {
        // Robolectric's own spinner otherwise calls the listener at once on every setSelection,
        // even of the same item, so the two linked spinners would call each other forever.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private static String text(IpCalculator_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pick(IpCalculator_Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Real spinner selection calls the listener through the looper, so simulated time has to
        // pass.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static IpCalculator_Activity calculate(ActivityController<IpCalculator_Activity> c, String ip, int bits) {
        IpCalculator_Activity a = c.setup().get();
        a.ipInput.setText(ip);
        pick(a, R.id.bitlength, bits - 1);
        a.findViewById(R.id.linCalculate).performClick();
        return a;
    }

    @Test
    public void calculatorShowsSubnetFollowsSpinnersAndRemembersInput() {
        ActivityController<IpCalculator_Activity> c = Robolectric.buildActivity(IpCalculator_Activity.class);
        IpCalculator_Activity a = calculate(c, "192.168.1.77", 26);
        assertEquals("192.168.1.64 - 192.168.1.127", text(a, R.id.address_range));
        assertEquals("62", text(a, R.id.maximum_addresses));
        assertEquals("0.0.0.63", text(a, R.id.wildcard));
        assertEquals("11000000.10101000.00000001.01", text(a, R.id.ip_binary_network));
        assertEquals("001101", text(a, R.id.ip_binary_host));
        assertEquals("11111111.11111111.11111111.11000000", text(a, R.id.ip_binary_netmask));
        assertEquals("255.255.255.192", ((Spinner) a.findViewById(R.id.subnetmask)).getSelectedItem());
        // Mask position 15 moves the linked prefix spinner to /16, showing the two spinners stay
        // in step.
        pick(a, R.id.subnetmask, 15);
        assertEquals("/16", ((Spinner) a.findViewById(R.id.bitlength)).getSelectedItem());
        pick(a, R.id.bitlength, 25);
        // Destroying after picking position 25 and rebuilding must restore the typed address and
        // /26.
        c.pause().stop().destroy();
        IpCalculator_Activity again = Robolectric.buildActivity(IpCalculator_Activity.class).setup().get();
        assertEquals("192.168.1.77", again.ipInput.getText().toString());
        assertEquals("/26", ((Spinner) again.findViewById(R.id.bitlength)).getSelectedItem());
    }

    @Test
    public void calculatorRulesForSmallPrefixesAndBadOctets() {
        IpCalculator_Activity a = calculate(Robolectric.buildActivity(IpCalculator_Activity.class), "10.0.0.5", 31);
        assertEquals("10.0.0.4 - 10.0.0.5", text(a, R.id.address_range));
        assertEquals("0", text(a, R.id.maximum_addresses));
        a = calculate(Robolectric.buildActivity(IpCalculator_Activity.class), "10.0.0.5", 32);
        assertEquals("10.0.0.5 - 10.0.0.5", text(a, R.id.address_range));
        assertEquals("0", text(a, R.id.maximum_addresses));
        assertEquals("0.0.0.0", text(a, R.id.wildcard));
        assertEquals("", text(a, R.id.ip_binary_host));
        // an octet that does not parse counts as 0
        a = calculate(Robolectric.buildActivity(IpCalculator_Activity.class), "10.x.7.9", 24);
        assertEquals("10.0.7.0 - 10.0.7.255", text(a, R.id.address_range));
        assertEquals("254", text(a, R.id.maximum_addresses));
    }

    private static String convert(IpHostConverter_Activity a, String host) throws InterruptedException {
        a.hostInput.setText(host);
        a.findViewById(R.id.linNext).performClick();
        // Polls for up to ten seconds, stepping the looper 100 ms each time, then returns whatever
        // result is shown.
        long end = System.currentTimeMillis() + 10000;
        while (a.progressBar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return a.resultText.getText().toString();
    }

    @Test
    public void converterResolvesBothWaysAndKeepsHistory() throws Exception {
        IpHostConverter_Activity a = Robolectric.buildActivity(IpHostConverter_Activity.class).setup().get();
        // A forward lookup's first line is the address; the reverse lookup gives the name back.
        assertEquals("127.0.0.1", convert(a, "localhost").split("\n")[0]);
        assertEquals("localhost", convert(a, "127.0.0.1"));
        // a host that is only part of a saved one is new to the history
        assertEquals("Unknown host: local", convert(a, "local"));
        // A new screen lists the three entries in the order they were entered.
        a = Robolectric.buildActivity(IpHostConverter_Activity.class).setup().get();
        assertEquals(3, a.hostAdapter.getCount());
        assertEquals("localhost", a.hostAdapter.getItem(0));
        assertEquals("127.0.0.1", a.hostAdapter.getItem(1));
        assertEquals("local", a.hostAdapter.getItem(2));
    }
}
