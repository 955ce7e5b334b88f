/*
 * Feeds fake connection, scan and DHCP data into the shadow WifiManager and checks that the
 * information, strength, list and router info screens print it. connect replaces the current
 * WifiInfo with one that has a fixed BSSID, link speed 72 and frequency 2437 plus the given SSID,
 * IP and RSSI, so a test can change the connection midway and watch the screen follow. Tests idle
 * the main looper before reading views, since the screens close their progressDialog and fill
 * their views from posted work. The static SplashActivity.showAds flag is set true around each
 * test because one test turns it off.
 */
package com.lorlator.auto.wifi.connect.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The Wi-Fi information, strength, list and router info screens read what WifiManager reports. */
@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {

    /**
     * Shadow of the application's WifiManager, fetched again in setUp for each test.
     */
    private ShadowWifiManager wifi;

    @Before
    public void setUp() {
        SplashActivity.showAds = true;
        Context context = RuntimeEnvironment.getApplication();
        wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
    }

    @After
    public void tearDown() {
        // showAds is static, so resetting it here keeps the test that clears it from changing the
        // tests that run after it.
        SplashActivity.showAds = true;
    }

    private void connect(String ssid, String ip, int rssi) throws Exception {
        // Each call builds a new WifiInfo; only the SSID, IP and RSSI differ between calls.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setRssi(rssi);
        wifi.setConnectionInfo(info);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiInformationShowsTheConnectionAndFollowsIt() throws Exception {
        // With coarse location already granted, the screen has no reason to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        connect("HomeNet", "10.0.0.20", -50);
        WifiInformationMainActivity activity = Robolectric.buildActivity(WifiInformationMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // the no-fill ad closes the progress dialog and no permission dialog is shown
        assertFalse(activity.progressDialog.isShowing());
        // The progress dialog being the latest dialog shows that nothing else opened after it.
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertEquals("SSID: HomeNet", text(activity, R.id.tvInfoSsid));
        assertEquals("BSSID: aa:bb:cc:dd:ee:ff", text(activity, R.id.tvInfoBssid));
        assertEquals("IP address: 10.0.0.20", text(activity, R.id.tvInfoIp));
        assertEquals("Link speed: 72 Mbps", text(activity, R.id.tvInfoLinkSpeed));
        assertEquals("Frequency: 2437 MHz", text(activity, R.id.tvInfoFrequency));
        assertEquals("Signal: -50 dBm", text(activity, R.id.tvInfoSignal));

        connect("Office", "10.0.0.21", -67);
        // One second of main-looper time is enough for the screen to re-read the changed
        // connection, so it refreshes on its own rather than only once at start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("SSID: Office", text(activity, R.id.tvInfoSsid));
        assertEquals("Signal: -67 dBm", text(activity, R.id.tvInfoSignal));
    }

    @Test
    public void wifiInformationAsksForLocationWhenItIsMissing() throws Exception {
        // Ads off removes the ad step, and no location permission was granted, so the dialog that
        // shows is the one explaining the request.
        SplashActivity.showAds = false;
        connect("HomeNet", "10.0.0.20", -50);
        WifiInformationMainActivity activity = Robolectric.buildActivity(WifiInformationMainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the positive button requests coarse location and closes the explanation dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.permission.ACCESS_COARSE_LOCATION",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wifiStrengthShowsDbmAndLevel() throws Exception {
        connect("HomeNet", "10.0.0.20", -50);
        WifiStrengthMainActivity activity = Robolectric.buildActivity(WifiStrengthMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("-50 dBm", text(activity, R.id.tvStrengthRssi));
        // RSSI maps to one percentage that both the label and the bar use: -50 dBm gives 100 and
        // -85 dBm gives 33 in both places.
        assertEquals("100%", text(activity, R.id.tvStrengthPercent));
        assertEquals(100, activity.signalBar.getProgress());

        connect("HomeNet", "10.0.0.20", -85);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("-85 dBm", text(activity, R.id.tvStrengthRssi));
        assertEquals("33%", text(activity, R.id.tvStrengthPercent));
        assertEquals(33, activity.signalBar.getProgress());
    }

    @Test
    public void wifiListShowsEachNetworkOfTheLastScan() {
        // Two scan results in this order, with different capabilities and frequencies; the rows
        // must keep the same order.
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", -48, 2412),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:02", "[ESS]", -80, 5180)));
        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressDialog.isShowing());
        RecyclerView list = activity.findViewById(R.id.rvWifiList);
        // The list has no real window, so it is measured and laid out by hand in a 1000 by 2000
        // box. Without that no rows are bound, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Both rows fit in the box, so exactly two children are bound.
        assertEquals(2, list.getChildCount());
        assertEquals("HomeNet -48 dBm", row(list, 0));
        assertEquals("Cafe -80 dBm", row(list, 1));
    }

    private static String row(RecyclerView list, int position) {
        // Joins the row's SSID and signal texts with one space, giving for example "HomeNet -48
        // dBm".
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvWifiSsid)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvWifiSignal)).getText();
    }

    @Test
    public void routerInfoShowsTheDhcpValues() throws Exception {
        connect("HomeNet", "10.0.0.20", -50);
        // These ints use the same low-byte-first layout as the gateway, and the assertions below
        // give the dotted form each must print; the lease is shown as raw seconds.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100000a;      // 10.0.0.1
        dhcp.ipAddress = 0x1400000a;    // 10.0.0.20
        dhcp.netmask = 0x00ffffff;      // 255.255.255.0
        dhcp.dns1 = 0x0100000a;
        dhcp.dns2 = 0x0200000a;
        dhcp.serverAddress = 0x0100000a;
        dhcp.leaseDuration = 86400;
        wifi.setDhcpInfo(dhcp);
        RouterInfoActivity activity = Robolectric.buildActivity(RouterInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Gateway: 10.0.0.1", text(activity, R.id.tvRouterGateway));
        assertEquals("IP address: 10.0.0.20", text(activity, R.id.tvRouterIp));
        assertEquals("Netmask: 255.255.255.0", text(activity, R.id.tvRouterNetmask));
        assertEquals("DNS 1: 10.0.0.1", text(activity, R.id.tvRouterDns1));
        assertEquals("DNS 2: 10.0.0.2", text(activity, R.id.tvRouterDns2));
        assertEquals("DHCP server: 10.0.0.1", text(activity, R.id.tvRouterDhcpServer));
        assertEquals("Lease time: 86400 s", text(activity, R.id.tvRouterLease));
        // The BSSID line comes from the connection info set by connect, not from DHCP.
        assertEquals("BSSID: aa:bb:cc:dd:ee:ff", text(activity, R.id.tvRouterBssid));
    }
}
