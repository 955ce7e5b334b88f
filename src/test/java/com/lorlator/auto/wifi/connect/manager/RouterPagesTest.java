/*
 * Checks the router admin web page, the router password search and the privacy policy page against
 * Robolectric shadows. wifiOn marks a Wi-Fi network as connected in ConnectivityManager and
 * returns the WifiManager, whose shadow the admin test then gives a DHCP gateway. The admin page
 * builds its URL from that gateway, and its back handling walks WebView history before closing.
 */
package com.lorlator.auto.wifi.connect.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterInfo;
import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.PrivacyPolicyActivity;
import com.lorlator.auto.wifi.connect.manager.routerPage.RouterAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Router admin page, router passwords and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class RouterPagesTest {

    /**
     * Registers a connected NetworkInfo of type TYPE_WIFI; it does not switch Wi-Fi on, so callers
     * set the enabled state themselves.
     */
    private static WifiManager wifiOn() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void adminPageLoadsGatewayAndBackStepsThroughHistory() {
        WifiManager wifi = wifiOn();
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, low byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        RouterAdmin admin = Robolectric.buildActivity(RouterAdmin.class).setup().get();
        WebView web = admin.routerWebView;
        // The gateway becomes an http URL with no path or port, loaded as soon as setup finishes.
        assertEquals("http://127.0.0.1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/status");
        // With two history entries the view can go back, so the first press calls goBack once and
        // keeps the activity open.
        admin.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(admin.isFinishing());
        // After that step there is no earlier entry, so the second press finishes the activity.
        admin.onBackPressed();
        assertTrue(admin.isFinishing());
    }

    @Test
    public void adminPageToastsWithoutWifi() {
        // With no connected Wi-Fi network registered, the not-connected toast comes first.
        // Connecting but switching Wi-Fi off then gives the disabled toast, so the connection
        // check and the enabled check each have their own message.
        Robolectric.buildActivity(RouterAdmin.class).setup();
        assertEquals("You are not connected to a Wi-Fi network", ShadowToast.getTextOfLatestToast());
        wifiOn().setWifiEnabled(false);
        Robolectric.buildActivity(RouterAdmin.class).setup();
        assertEquals("Wi-Fi is disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordListNarrowsByBrandThenModel() {
        RouterPasswordActivity a = Robolectric.buildActivity(RouterPasswordActivity.class).setup().get();
        // Before any search text is entered, the adapter shows the full router list.
        assertEquals(a.routerList.size(), a.routerAdapter.getItemCount());
        ((EditText) a.findViewById(R.id.simpleSearchView)).setText("tp-link");
        // The brand filter alone leaves two routers from the built-in list. The model filter then
        // narrows within that result, and lowercase "c7" still matches "Archer C7", so model
        // matching ignores case.
        assertEquals(2, a.routerAdapter.getItemCount());
        ((EditText) a.findViewById(R.id.simpleSearchView1)).setText("c7");
        assertEquals(1, a.routerAdapter.getItemCount());
        assertEquals("Archer C7", ((RouterInfo) a.routerAdapter.items.get(0)).model);
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The web view loads exactly the activity's privacyPolicyUrl and nothing else.
        assertEquals(a.privacyPolicyUrl, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
