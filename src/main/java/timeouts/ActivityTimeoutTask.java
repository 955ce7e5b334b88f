/*
 * A delayed Runnable that casts its target according to kind and closes whatever that screen is
 * still waiting on. The target must have the type its kind expects, or the cast throws
 * ClassCastException. Any kind without its own case, 8 for example, falls to the default branch
 * and is treated as a WifiStrengthMainActivity. The six ad-wait kinds share endAdWait, which
 * dismisses the screen's progress dialog and then may show the screen's ad.
 */
package timeouts;

import android.app.Activity;
import android.app.Dialog;

import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import ads.AdLoader;
import app.listeners.RatingStarListener;

/**
 * Delayed task shared by several screens; kind selects the target's type. 1-5 close the rating
 * dialog after a star tap, 6 the premium "Loading ads..." dialog, 9 moves the splash on, and
 * 7/10/11/12/13/14 end a screen's ad wait (RouterInfo, WifiInformationMain, the QR scanner
 * MainActivity, WifiAuto, WifiList, WifiStrengthMain).
 */
public final class ActivityTimeoutTask implements Runnable {

    public final int kind;
    /**
     * Held as Object because its real type depends on kind; each branch casts it.
     */
    public final Object target;

    public ActivityTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            // The five star kinds share one action: the rating listener's dialog is dismissed at
            // once, with no check of whether it is still showing.
            case 5:
                ((RatingStarListener) target).dialog.dismiss();
                break;
            case 6:
                PremiumActivity premium = (PremiumActivity) target;
                // Dismissing only while the dialog is showing makes a late run do nothing once the
                // dialog is gone.
                if (premium.loadingDialog.isShowing()) {
                    premium.loadingDialog.dismiss();
                }
                break;
            case 7:
                RouterInfoActivity routerInfo = (RouterInfoActivity) target;
                endAdWait(routerInfo.progressDialog, routerInfo.adLoader, routerInfo);
                break;
            case 9:
                ((SplashActivity) target).launchNextScreen();
                break;
            case 10:
                WifiInformationMainActivity wifiInformation = (WifiInformationMainActivity) target;
                endAdWait(wifiInformation.progressDialog, wifiInformation.adLoader, wifiInformation);
                break;
            case 11:
                MainActivity scanner = (MainActivity) target;
                // The scanner screen keeps its dialog in mProgressDialog; the other ad-wait
                // screens use progressDialog.
                endAdWait(scanner.mProgressDialog, scanner.adLoader, scanner);
                break;
            case 12:
                WifiAutoActivity wifiAuto = (WifiAutoActivity) target;
                endAdWait(wifiAuto.progressDialog, wifiAuto.adLoader, wifiAuto);
                break;
            case 13:
                WifiListActivity wifiList = (WifiListActivity) target;
                endAdWait(wifiList.progressDialog, wifiList.adLoader, wifiList);
                break;
            default:
                WifiStrengthMainActivity wifiStrength = (WifiStrengthMainActivity) target;
                endAdWait(wifiStrength.progressDialog, wifiStrength.adLoader, wifiStrength);
        }
    }

    // The ad wait is over: a dialog still showing closes, and an ad that arrived meanwhile shows.
    private static void endAdWait(Dialog progressDialog, AdLoader adLoader, Activity activity) {
        // Once the dialog has closed, neither the dismiss nor the ad runs, so an ad is shown at
        // most once per wait, and only when the dialog was still up.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            // With a null loader only the dialog closes.
            if (adLoader != null) {
                adLoader.show(activity);
            }
        }
    }
}
