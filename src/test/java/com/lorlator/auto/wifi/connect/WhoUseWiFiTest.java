/*
 * Runs both who-uses-Wi-Fi screens against a faked Wi-Fi and waits on their real scans. onWifi
 * sets DHCP, connection and network state on the shadows. scanner digs the WifiScanner out of a
 * scan button's click listener, which gives access to its timeout and its dialog. scanned and
 * waitFor poll in wall-clock time while idling the main looper, so results that arrive outside the
 * controlled looper are seen. assertHosts then checks the listed hosts.
 */
package com.lorlator.auto.wifi.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.HostInfo;
import app.listeners.WifiScanner;
import clicks.ScanClickListener;

import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.whousewifi.WhoUseWiFiMainActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Who uses my Wi-Fi, both screens, on a Wi-Fi whose DHCP gateway is 127.0.0.1: the scan probes
 * 127.0.0.1-255 only, and names come from the test JVM's hosts file (127.0.0.1 is localhost).
 */
@RunWith(RobolectricTestRunner.class)
public class WhoUseWiFiTest {

    @Test
    public void whoUsesWifiListsAnsweringHostsAndRescans() throws Exception {
        onWifi(true);
        WhoUseWiFiActivity activity = Robolectric.buildActivity(WhoUseWiFiActivity.class).setup().get();
        // The gateway value shows with a ": " prefix; the sibling view just before it holds the
        // label.
        assertEquals(": 127.0.0.1", activity.maskView.getText().toString());
        android.view.ViewGroup rows = (android.view.ViewGroup) activity.maskView.getParent();
        assertEquals("Gateway", ((TextView) rows.getChildAt(rows.indexOfChild(activity.maskView) - 1)).getText().toString());
        assertTrue(activity.gatewayNameView.getText().toString().contains("HomeNet"));
        // The first scan starts during setup, so it is awaited without a click.
        WifiScanner scanner = scanner(activity.scanHostButton);
        scanned(scanner, 1);
        assertHosts(activity.unknownHosts);
        assertTrue(shownIp(activity.hostsRecyclerView).startsWith("127.0.0."));
        RecyclerView.Adapter first = activity.hostsRecyclerView.getAdapter();
        assertEquals(activity.unknownHosts.size(), first.getItemCount());

        // A short probe timeout keeps the rescan quick; the rescan must install a new adapter.
        scanner.timeoutMs = 200;
        activity.scanHostButton.performClick();
        scanned(scanner, 2);
        assertNotSame(first, activity.hostsRecyclerView.getAdapter());
        assertHosts(activity.unknownHosts);
    }

    @Test
    public void mainScreenListsAnsweringHostsAndRescans() throws Exception {
        onWifi(true);
        WhoUseWiFiMainActivity activity = Robolectric.buildActivity(WhoUseWiFiMainActivity.class).setup().get();
        TextView ssid = activity.findViewById(R.id.getway_name);
        assertTrue(ssid.getText().toString().contains("HomeNet"));
        WifiScanner scanner = scanner(activity.scanButton);
        scanned(scanner, 1);
        assertHosts(activity.devices);
        assertTrue(shownIp(activity.deviceList).startsWith("127.0.0."));
        assertEquals(activity.devices.size(), activity.deviceList.getAdapter().getItemCount());

        scanner.timeoutMs = 200;
        activity.scanButton.performClick();
        scanned(scanner, 2);
        assertHosts(activity.devices);
    }

    @Test
    public void offWifiTheDialogClosesWithTheMessage() throws Exception {
        onWifi(false);
        WhoUseWiFiActivity activity = Robolectric.buildActivity(WhoUseWiFiActivity.class).setup().get();
        // Off Wi-Fi the scan's dialog closes with the not-connected toast and leaves the host list
        // empty.
        Dialog dialog = (Dialog) scanner(activity.scanHostButton).host.dialog;
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.notConnectedWifi), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(activity.unknownHosts.isEmpty());
    }

    /** Wi-Fi "HomeNet" with address and gateway 127.0.0.1; connected or not. */
    private static void onWifi(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.gateway = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        // The detailed state is looked up by the plain state's name, so CONNECTED pairs with
        // CONNECTED; the network is marked available either way.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        if (connected) {
            // Host names must come from the hosts file, never from a DNS server.
            assertNotNull("surefire argLine needs -Djdk.net.hosts.file=src/test/resources/hosts",
                    System.getProperty("jdk.net.hosts.file"));
        }
    }

    private static WifiScanner scanner(View scanButton) {
        // The click listener is a ScanClickListener whose extra field holds the scanner; any other
        // listener fails the casts.
        return (WifiScanner) ((ScanClickListener) shadowOf(scanButton).getOnClickListener()).extra;
    }

    /** Waits until the n-th scan has shown its "Scanning Wifi" dialog and closed it again. */
    private static void scanned(WifiScanner scanner, int n) throws InterruptedException {
        Dialog dialog = (Dialog) scanner.host.dialog;
        // The n-th scan is recognised by n dialogs having been shown and the dialog closed again;
        // the latest one must be this scanner's dialog.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == n && !dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    /** The IP shown in the first row of the list. */
    private static String shownIp(RecyclerView list) {
        // Idling lets the RecyclerView lay out its rows before the first one is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getChildAt(0).findViewById(R.id.hostIp)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 60 s, idling the looper each time so posted UI updates run;
        // the final assert fails on timeout.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Only 127.0.0.x, each once, and 127.0.0.1 listed with its name. */
    private static void assertHosts(List<?> hosts) {
        Set<String> ips = new HashSet<>();
        for (Object o : hosts) {
            HostInfo host = (HostInfo) o;
            assertTrue(host.ip, host.ip.startsWith("127.0.0."));
            // Set.add returns false for a repeat, failing with that IP.
            assertTrue("listed twice: " + host.ip, ips.add(host.ip));
            if (host.ip.equals("127.0.0.1")) {
                assertEquals("localhost", host.vendor);
            }
        }
        assertTrue(ips.contains("127.0.0.1"));
    }
}
