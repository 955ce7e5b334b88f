/*
 * Turns taps on the home screen's menu items into navigation, with each instance bound to one
 * action by its type. Most cases play a slide transition on main and start a feature activity.
 * Cases 0, 9, 10 and 11 go ahead only while Wi-Fi is on, and otherwise show a short toast. When
 * SplashActivity.showAds is true, cases 0, 11 and 12 send the user to PremiumActivity with a
 * marker extra instead. Case 8 toggles the navigation drawer, and any type without its own case
 * opens WifiAutoActivity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.routerPage.RouterAdmin;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * The activity that owns the menu. Every intent starts from it, and the toasts use its context
     * field.
     */
    public final HomesActMain main;
    /**
     * Fixed per instance. Values 0 to 12 have their own case below, and all others take the
     * default.
     */
    public final int type;

    public HomeMenuClickListener(HomesActMain mainActivity, int i) {
        this.type = i;
        this.main = mainActivity;
    }

    @Override
    public void onClick(View view) {
        HomesActMain mainActivity;
        // Starts false on each click and is set only from SplashActivity.showAds, so a premium
        // redirect never carries over between taps.
        boolean showPremium = false;
        switch (this.type) {
            case 0:
                // The feature opens only when isWifiEnabled returns true. Otherwise a short toast asks
                // to enable Wi-Fi.
                if (isWifiEnabled(this.main)) {
                    Intent intent;
                    if (SplashActivity.showAds) {
                        showPremium = true;
                    }
                    mainActivity = this.main;
                    mainActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    if (showPremium) {
                        // Each premium redirect carries its own boolean extra: keyWhouse here,
                        // keySpeed in case 11, rPass in case 12 and home in case 7.
                        intent = new Intent(mainActivity, PremiumActivity.class).putExtra("keyWhouse", true);
                    } else {
                        intent = new Intent(mainActivity, WhoUseWiFiActivity.class);
                    }
                    mainActivity.startActivity(intent);
                    return;
                }
                // The toast uses main.context, a field of the activity, rather than the activity
                // itself. The same field backs every toast in this listener.
                Toast.makeText(this.main.context, "Enable Your Wifi", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                this.main.startActivity(new Intent(this.main, RouterInfoActivity.class));
                return;
            case 7:
                // Opens PremiumActivity unconditionally, with no Wi-Fi check, no transition and no
                // showAds test.
                this.main.startActivity(new Intent(this.main, PremiumActivity.class).putExtra("home", true));
                return;
            case 8:
                DrawerLayout drawerLayout = this.main.drawerLayout;
                // Toggles the drawer at the start edge. An open drawer is closed through
                // closeDrawers, which closes every drawer, and a closed one is opened.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                    return;
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            case 9:
                if (isWifiEnabled(this.main)) {
                    mainActivity = this.main;
                    mainActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    // The intent's component is built from the application context, but it is
                    // still started through the activity, so no new-task flag is needed.
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), WifiInformationMainActivity.class));
                    return;
                }
                Toast.makeText(this.main.context, "Your wifi is off", Toast.LENGTH_SHORT).show();
                return;
            case 10:
                if (isWifiEnabled(this.main)) {
                    mainActivity = this.main;
                    mainActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    // Targets the system Settings tethering screen by explicit component. A
                    // device without that component gets a toast instead.
                    Intent intent2 = new Intent("android.intent.action.MAIN", null);
                    intent2.addCategory("android.intent.category.LAUNCHER");
                    intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                    // Starts the Settings screen as a new task instead of stacking it in this
                    // app's task.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mainActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.main.context, "Hotspot settings not found", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Toast.makeText(this.main.context, "Your wifi is off", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                if (isWifiEnabled(this.main)) {
                    mainActivity = this.main;
                    if (SplashActivity.showAds) {
                        showPremium = true;
                    }
                    mainActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    // Worked case: with Wi-Fi on and showAds true, showPremium becomes true and
                    // the tap opens PremiumActivity with keySpeed. With showAds false it opens
                    // SpeedTestActivity.
                    if (!showPremium) {
                        mainActivity.startActivity(new Intent(mainActivity, SpeedTestActivity.class));
                        return;
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class).putExtra("keySpeed", true));
                        return;
                    }
                }
                Toast.makeText(this.main.context, "Your wifi is off", Toast.LENGTH_SHORT).show();
                return;
            // Router password needs no Wi-Fi check. Only showAds decides between PremiumActivity
            // with rPass and RouterPasswordActivity.
            case 12:
                mainActivity = this.main;
                if (SplashActivity.showAds) {
                    showPremium = true;
                }
                mainActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                if (showPremium) {
                    mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class).putExtra("rPass", true));
                    return;
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, RouterPasswordActivity.class));
                    return;
                }
            case 1:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                Intent intent = new Intent(this.main, WifiListActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target already runs in this
                // task, the activities above it are closed and it is brought forward. Cases 2, 4,
                // 5 and 6 use the same flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.main.startActivity(intent);
                return;
            case 2:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                Intent intent3 = new Intent(this.main, MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.main.startActivity(intent3);
                return;
            case 4:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // Reuses the intent local declared in case 1. The whole switch body is one scope,
                // and this assignment makes the variable definitely assigned here.
                intent = new Intent(this.main, WifiStrengthMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.main.startActivity(intent);
                return;
            case 5:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent = new Intent(this.main, RouterAdmin.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.main.startActivity(intent);
                return;
            case 6:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent = new Intent(this.main, PingToolsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.main.startActivity(intent);
                return;
            // Reached by any type not listed, negative values included. Unlike cases 1 to 6, it
            // adds no CLEAR_TOP flag.
            default:
                this.main.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                this.main.startActivity(new Intent(this.main, WifiAutoActivity.class));
                return;
        }
    }

    /** True while Wi-Fi is switched on. */
    private static boolean isWifiEnabled(Context context) {
        // Asks the WifiManager obtained from the application context, so the check reports only
        // whether the radio is switched on, not whether a network is joined.
        return ((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }
}
