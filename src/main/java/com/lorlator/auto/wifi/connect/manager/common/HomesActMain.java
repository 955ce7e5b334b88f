/*
 * Home screen activity that shows the tool tiles, side drawer and optional ad slots, and drives
 * the in-app update and review flows. onCreate builds everything in one pass: it shows a held
 * interstitial, starts the update check, toggles ad-only views on SplashActivity.showAds,
 * schedules a delayed task with two stored dialog flags, may post a location permission dialog,
 * and wires each tile to a HomeMenuClickListener with its own code. The AppUpdateHelper made in
 * onCreate is shared by onActivityResult, onResume and onDestroy, so those callbacks rely on
 * onCreate having run first. Back presses and permission results open dialogs whose buttons go to
 * PermissionDialogListener with distinct codes.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c5.k_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.play_billing.o4_2;
import com.google.android.material.navigation.NavigationView;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.adscode.TemplateView;

import updater.AppUpdateHelper;

import d7.e_2;

import e7.g_2;
import e7.j_2;

import androidx.appcompat.app.AppCompatActivity;

import android.view.MenuItem;

import app.listeners.AdCallback;
import app.listeners.HomeMenuClickListener;
import app.listeners.PermissionDialogListener;
import app.ui.AppUpdateListener;
import app.measurement.runtime.TaskRunnable;
import ads.AdManager;

import ads.AdLoader;

import v5.i_2;
import v5.r_2;

import java.util.Objects;

public class HomesActMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Zero, used below as an array index, a preferences mode and a listener code alike, so
     * changing it changes all three uses at once.
     */
    private static final int defaultFlag = 0;
    public LinearLayoutCompat lin_WhoUse, lin_wifiinfo, lin_WiFilist, lin_qr, lin_wifi_Strenth, lin_router_admin, lin_ping, lin_Rinfo, lin_hotspot;
    public RelativeLayout linWAutoConnect, lin_spdTest, lin_ppass;
    public ImageView gifImageView, menu;
    public DrawerLayout drawerLayout;
    public SharedPreferences sharedPreferences;
    public LottieAnimationView laPremWho, laPremOne, laPremTwo, laPremThree;

    public i5_2 reviewManager;
    /**
     * Order matters: onCreate checks these by index 0 to 3, so reordering the array changes which
     * permission each check reads.
     */
    public final String[] requiredPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Same object as this, kept as a field so the permission checks can pass it as a Context.
     */
    public final HomesActMain context = HomesActMain.this;
    public static int launchCount;
    public AppUpdateHelper appUpdateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial callback is attached before show(this) is called, and only when ads are
        // enabled and an interstitial is held.
        if (SplashActivity.showAds) {
            AdLoader interstitialAd = AdManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setCallback(new AdCallback(HomesActMain.this, defaultFlag));
                AdManager.interstitialAd.show(this);
            }
        }
        // setContentView must come before every findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.activity_homes_act_main2);

        // Created once per activity instance; onActivityResult, onResume and onDestroy dereference
        // this field without a null check.
        appUpdateManager = new AppUpdateHelper(this);

        // Check for app updates
        appUpdateManager.checkForUpdate();

        sharedPreferences = getSharedPreferences("MyPrefs", defaultFlag);
        // A missing key reads as true, so on a first run both flags are true when handed to the
        // delayed task.
        Boolean dialogShown = sharedPreferences.getBoolean("dialog", true);
        SharedPreferences sharedPreferences_remove = getSharedPreferences("MyPrefs_remove", defaultFlag);
        Boolean dialogShown_remove = sharedPreferences_remove.getBoolean("dialog_remove", true);
        gifImageView = findViewById(R.id.gifImageView);
        //Lottie
        laPremWho = findViewById(R.id.laPremWho);
        laPremOne = findViewById(R.id.laPremOne);
        laPremTwo = findViewById(R.id.laPremTwo);
        laPremThree = findViewById(R.id.laPremThree);
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the other
        // tiles do not shift when ads are off.
        if (!SplashActivity.showAds) {
            gifImageView.setVisibility(ViewGroup.INVISIBLE);
            laPremWho.setVisibility(ViewGroup.INVISIBLE);
            laPremOne.setVisibility(ViewGroup.INVISIBLE);
            laPremTwo.setVisibility(ViewGroup.INVISIBLE);
            laPremThree.setVisibility(ViewGroup.INVISIBLE);
        } else {
            laPremWho.setVisibility(ViewGroup.VISIBLE);
            laPremOne.setVisibility(ViewGroup.VISIBLE);
            laPremTwo.setVisibility(ViewGroup.VISIBLE);
            laPremThree.setVisibility(ViewGroup.VISIBLE);
            gifImageView.setVisibility(ViewGroup.VISIBLE);
            // The gif click handler (code 7) is attached only in this branch; with ads off the
            // view is invisible and has no listener.
            gifImageView.setOnClickListener(new HomeMenuClickListener(this,7));
        }
        // Create an instance of ReviewManager
        reviewManager = o4_2.A(this);
        // Handler() binds to the current thread's looper, here the main thread, and the task with
        // code 12 runs about 7000 ms later with the two flags as they were read at creation time.
        new Handler().postDelayed(new TaskRunnable(this, dialogShown, dialogShown_remove, 12), 7000);

        // The dialog is prepared only when all four permissions are missing; if any one is granted
        // the && chain is false. For example, location granted but camera denied gives no dialog.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, requiredPermissions[defaultFlag]) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, requiredPermissions[3]) != PackageManager.PERMISSION_GRANTED) {

            Dialog exit_dialog = new Dialog(this, R.style.s_permission);
            exit_dialog.setContentView(R.layout.location_dialog);
            exit_dialog.setCancelable(true);
            RelativeLayout btn_yes = exit_dialog.findViewById(R.id.btnOk);
            // The dialog is handed to a task posted on the main looper with code 5 rather than
            // shown inline, so that task runs after onCreate returns.
            new Handler(Looper.getMainLooper()).post(new app.core.TaskRunnable(this, exit_dialog, 5));
            // The OK button's listener gets code 0 and the same dialog instance it belongs to.
            btn_yes.setOnClickListener(new PermissionDialogListener(this, exit_dialog, defaultFlag));
        }


        // Both template slots receive the same native ad object, and only when ads are on and
        // SplashActivity.nativeAd is non-null.
        if (SplashActivity.showAds && SplashActivity.nativeAd != null) {
            TemplateView template = findViewById(R.id.my_template);
            template.setNativeAd(SplashActivity.nativeAd);
            template.setVisibility(View.VISIBLE);

            TemplateView template1 = findViewById(R.id.my_template1);
            template1.setNativeAd(SplashActivity.nativeAd);
            template1.setVisibility(View.VISIBLE);
        }


        //Navigation view items
        NavigationView navigationView = findViewById(R.id.navigationViewhome);
        // Drawer selections come back to this activity through onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        menu = findViewById(R.id.menudraw);
        // drawerLayout must be set before any drawer item can be chosen, because
        // onNavigationItemSelected closes it without a null check.
        drawerLayout = findViewById(R.id.drawer_layout);
        SharedPreferences prefs = getSharedPreferences("vendor_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Every HomeMenuClickListener here receives this same activity, so the code (0 to 13
        // across the screen, 7 for the gif, 8 for the menu icon) is the only thing telling them
        // apart and must stay unique.
        menu.setOnClickListener(new HomeMenuClickListener(this, 8));

        SharedPreferences prefs2 = getSharedPreferences("vendor_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2.edit();
        lin_WhoUse = findViewById(R.id.linWhoUseWiFi);
        lin_wifiinfo = findViewById(R.id.lin_wifiinfo);
        lin_ppass = findViewById(R.id.lin_rpass);
        lin_WiFilist = findViewById(R.id.lin_wifilist);
        lin_qr = findViewById(R.id.lin_qr);
        lin_wifi_Strenth = findViewById(R.id.lin_wifi_strenth);
        lin_router_admin = findViewById(R.id.lin_router_admin);
        lin_ping = findViewById(R.id.lin_ping);
        linWAutoConnect = findViewById(R.id.linWiFiAutoConnect);
        lin_Rinfo = findViewById(R.id.lin_Rinfo);
        lin_spdTest = findViewById(R.id.lin_speedtest);
        lin_hotspot = findViewById(R.id.lin_hotspot);

        // Forced visible here regardless of its initial value in the layout.
        linWAutoConnect.setVisibility(View.VISIBLE);

        lin_wifiinfo.setOnClickListener(new HomeMenuClickListener(this, 9));
        lin_hotspot.setOnClickListener(new HomeMenuClickListener(this, 10));
        lin_spdTest.setOnClickListener(new HomeMenuClickListener(this, 11));
        lin_ppass.setOnClickListener(new HomeMenuClickListener(this, 12));
        linWAutoConnect.setOnClickListener(new HomeMenuClickListener(this, 13));

        lin_WhoUse.setOnClickListener(new HomeMenuClickListener(this, 0));
        lin_WiFilist.setOnClickListener(new HomeMenuClickListener(this, 1));
        lin_qr.setOnClickListener(new HomeMenuClickListener(this, 2));
        lin_Rinfo.setOnClickListener(new HomeMenuClickListener(this, 3));
        lin_wifi_Strenth.setOnClickListener(new HomeMenuClickListener(this, 4));
        lin_router_admin.setOnClickListener(new HomeMenuClickListener(this, 5));
        lin_ping.setOnClickListener(new HomeMenuClickListener(this, 6));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so Back alone does not finish the activity; it only
        // opens this dialog.
        final Dialog exit_dialog = new Dialog(this);
        exit_dialog.setContentView(R.layout.layout_custom_dialog);

        // Width is set after setContentView so the window spans the screen width; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(exit_dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exit_dialog.setCancelable(true);
        View btn_no = exit_dialog.findViewById(R.id.btn_no);
        View btn_yes = exit_dialog.findViewById(R.id.btn_yes);

        // Codes 1 and 2 tell the shared listener class which button fired; codes 0 and 3 belong to
        // the permission and location dialogs.
        btn_no.setOnClickListener(new PermissionDialogListener(this, exit_dialog, 1));
        btn_yes.setOnClickListener(new PermissionDialogListener(this, exit_dialog, 2));
        exit_dialog.show();
    }

    /** A drawer entry opens its screen and closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any other item id starts nothing but still closes the drawer.
        if (item.getItemId() == R.id.nav_ip_calculator) {
            startActivity(new Intent(this, IpCalculator_Activity.class));
        } else if (item.getItemId() == R.id.nav_ip_host_converter) {
            startActivity(new Intent(this, IpHostConverter_Activity.class));
        }
        drawerLayout.closeDrawers();
        // Returning true marks the selection as handled.
        return true;
    }

    // Requests the review flow from the Play Store service and handles the result
    public static void requestInAppReview(HomesActMain activity) {
        // One-element argument array for the log format string, filled with reviewService.b.
        Object[] logArgs = new Object[1];
        e_2 reviewService = (e_2) activity.reviewManager.D;
        logArgs[0] = reviewService.b;
        hc.e_2 logger = e_2.c;
        logger.c("requestInAppReview (%s)", logArgs);
        j_2 serviceConnection = reviewService.a;
        r_2 reviewTask;
        // With no connection the request is not sent: an error is logged under tag PlayCore, only
        // if that tag is loggable at ERROR level, and reviewTask comes from o4_2.J applied to new
        // k_2(-1, 3).
        if (serviceConnection == null) {
            Object[] emptyArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        hc.e_2.e(logger.C, "Play Store app is either not installed or not the official version", emptyArgs));
            }
            reviewTask = o4_2.J(new k_2(-1, 3));
        } else {
            // The same taskSource is passed to both the callback and the runnable, and its field a
            // becomes reviewTask, so what the posted runnable does through taskSource reaches the
            // listener attached below.
            i_2 taskSource = new i_2();
            e7.i_2 requestCallback = new e7.i_2(reviewService, taskSource, taskSource);
            g_2 requestRunnable = new g_2(serviceConnection, taskSource, taskSource, requestCallback);
            // The runnable is posted through serviceConnection.a() rather than run inline in this
            // call.
            serviceConnection.a().post(requestRunnable);
            reviewTask = taskSource.a;
        }
        // Both branches end here, so the completion listener (code 1, holding the activity) is
        // attached whether or not the request was sent.
        reviewTask.k(new app.ui.TaskCompleteListener(1, activity));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean denied = false;
            int i = 0;
            while (i < grantResults.length) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    i++;
                } else {
                    denied = true;
                    break;
                }
            }
        }
        // This branch runs only for request code 1 and when results 0 to 3 are all granted.
        if (requestCode == 1 && grantResults.length > defaultFlag && grantResults[defaultFlag] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED
                && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
            // Starts at 0, so a missing setting leaves it 0 and leads to the same dialog as
            // location being off.
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // 0 equals Settings.Secure.LOCATION_MODE_OFF; any other mode skips the dialog.
            if (locationMode == 0) {
                Dialog dialog = new Dialog(this);
                // requestWindowFeature must be called before setContentView, or the platform
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.location_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RelativeLayout btnOk = dialog.findViewById(R.id.btnOk);
                // Code 3 identifies this location-off dialog to PermissionDialogListener.
                btnOk.setOnClickListener(new PermissionDialogListener(this, dialog, 3));

                dialog.show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the in-app update flow
        AppUpdateHelper updateHelper = this.appUpdateManager;
        // Only request code 500 is handled; other codes pass through with just the super call.
        if (requestCode == 500) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(updateHelper.activity, "Update canceled by user", Toast.LENGTH_SHORT).show();
            } else if (resultCode != RESULT_OK) {
                updateHelper.checkForUpdate();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Check for app updates
        AppUpdateHelper updateHelper = this.appUpdateManager;
        // The cast expects updateManager to hold an appupdate.UpdateManager; a null field skips
        // the whole step.
        appupdate.UpdateManager updateManager = (appupdate.UpdateManager) updateHelper.updateManager;
        if (updateManager != null) {
            r_2 infoTask = updateManager.a();
            AppUpdateListener listener = new AppUpdateListener(updateHelper, 0);
            // The listener is built with code 0 around updateHelper and attached to the task from
            // updateManager.a().
            infoTask.c(v5.j_2.a, listener);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the install state listener
        AppUpdateHelper updateHelper = this.appUpdateManager;
        appupdate.UpdateManager updateManager = (appupdate.UpdateManager) updateHelper.updateManager;
        if (updateManager != null) {
            app.ui.InstallStatusHandler listener = (app.ui.InstallStatusHandler) updateHelper.installListener;
            // Locks are taken in a fixed order, updateManager then registry; other code locking
            // both must keep that order to avoid deadlock.
            synchronized (updateManager) {
                v6.c_2 registry = updateManager.b;
                synchronized (registry) {
                    registry.a.i("unregisterListener");
                    // The null check comes after the log call, so a null listener is logged and
                    // then throws, leaving registry.d unchanged.
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.d.remove(listener);
                    // registry.a() runs after the removal, so it sees registry.d without this
                    // listener.
                    registry.a();
                }
            }
        }
    }
}
