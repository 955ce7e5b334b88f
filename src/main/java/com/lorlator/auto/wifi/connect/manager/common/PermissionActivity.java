/*
 * Gates entry to StartActivity on location, camera and image-read permission, where image-read is
 * READ_MEDIA_IMAGES from Android 13 and READ_EXTERNAL_STORAGE before. If all three are granted,
 * onCreate forwards at once and finishes. Otherwise it binds the permission layout, shows an
 * interstitial and a banner when SplashActivity.showAds is set, and hands the Grant tap to
 * IntroClickListener. requestMissingPermissions asks for what is missing under request code 100.
 * onRequestPermissionsResult then forwards or asks again.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlator.auto.wifi.connect.R;

import banner.BannerSize;
import banner.BannerView;

import app.ui.IntroClickListener;
import app.ui.InterstitialDismissListener;
import request.AdRequest;
import request.AdRequestBuilder;

import bindings.PermissionBinding;

import viewutil.ViewLookup;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

public class PermissionActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Created in onCreate only when ads are shown, otherwise null.
     */
    public BannerView adView;
    /**
     * Set only after all three required views are found.
     */
    public PermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are the same three checks requestMissingPermissions makes, so the two lists must
        // change together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED :
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            Intent i = new Intent(this, StartActivity.class);
            startActivity(i);
            // finish drops this screen from the back stack, and return skips building the layout.
            finish();
            return;
        }


        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // tracks which required view is missing, for the error message below
        int missingId = R.id.adsView;
        // missingId is advanced before each next lookup, so the exception below names the first
        // view not found.
        LinearLayout adsView = (LinearLayout) ViewLookup.findChildViewById(view, R.id.adsView);
        if (adsView != null) {
            missingId = R.id.tvGrant;
            TextView tvGrant = (TextView) ViewLookup.findChildViewById(view, R.id.tvGrant);
            if (tvGrant != null) {
                missingId = R.id.tvPermissionInfo;
                TextView tvPermissionInfo = (TextView) ViewLookup.findChildViewById(view, R.id.tvPermissionInfo);
                if (tvPermissionInfo != null) {
                    // Casts the inflated root, so the layout's root must be a LinearLayout.
                    LinearLayout root = (LinearLayout) view;
                    binding = new PermissionBinding(root, adsView, tvGrant, tvPermissionInfo);
                    setContentView(root);

                    // Used only by the interstitial's dismiss listener.
                    SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                    if (SplashActivity.showAds) {

                        // An interstitial is shown only if AdManager already holds one, with the
                        // dismiss callback attached before show.
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.setCallback(new InterstitialDismissListener(this, sharedPreferences));
                            AdManager.interstitialAd.show(this);

                        }

                        ((LinearLayout) binding.adsView).setVisibility(View.VISIBLE);
                        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();

                        AdRequest adRequest = new AdRequest(adRequestBuilder);
                        // Built with the application context, BANNER size and the unit id from
                        // SplashActivity, then loaded and added to adsView.
                        adView = new BannerView(getApplicationContext());
                        BannerSize adSize = BannerSize.BANNER;
                        adView.setAdSize(adSize);
                        adView.setAdUnitId(SplashActivity.openAdUnitId);

                        ((LinearLayout) binding.adsView).setVisibility(View.VISIBLE);

                        adView.load(adRequest);
                        ((LinearLayout) binding.adsView).addView(adView);
                    }

                    ((TextView) binding.tvGrant).setOnClickListener(new IntroClickListener(5,this));
                    return;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Collects only the permissions not yet granted, using the same API-level split as onCreate.
     */
    public final void requestMissingPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        String[] permissionsArray = permissionsToRequest.toArray(new String[0]);

        if (permissionsArray.length > 0) {
            // Request code 100 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, permissionsArray, 100);
        } else {
            // Nothing missing, so this forwards without asking.
            Intent i = new Intent(this, StartActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            boolean allPermissionsGranted = true;

            // An empty grantResults, as when the request is interrupted, leaves
            // allPermissionsGranted true and moves on. A denial triggers a new request for
            // whatever is still missing, unless the system would refuse it at once (denied for
            // good); then the screen waits for Grant.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (!allPermissionsGranted) {
                // Relies on permissions and grantResults lining up index by index.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Rechecks all three, so it asks for every permission still missing, not
                        // only permissions[i]; the break keeps this to one request.
                        requestMissingPermissions();
                        break;
                    }
                }
            } else {
                // Every result granted, or none returned, so the app moves on and this screen
                // closes.
                Intent i = new Intent(this, StartActivity.class);
                startActivity(i);
                finish();
            }
        }
    }
}
