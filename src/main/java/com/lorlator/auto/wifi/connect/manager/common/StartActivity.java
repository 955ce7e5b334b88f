/*
 * Shows the start screen with a Get Start button whose click goes to ActivityClickListener mode 8.
 * When SplashActivity.showAds is set, it creates a standard-size banner for
 * SplashActivity.BANNER_AD_UNIT_ID, loads a default request and adds the banner to the adsView
 * container.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import banner.BannerSize;
import banner.BannerView;

import base.ActivityClickListener;

import request.AdRequest;
import request.AdRequestBuilder;

public class StartActivity extends AppCompatActivity {

    public TextView startButton;

    public LinearLayout adsContainer;
    public BannerView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        startButton = findViewById(R.id.tvGetStart);

        adsContainer = findViewById(R.id.adsView);
        if (SplashActivity.showAds) {
            adsContainer.setVisibility(View.VISIBLE);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView = new BannerView(getApplicationContext());
            adView.setAdSize(BannerSize.BANNER);
            adView.setAdUnitId(SplashActivity.BANNER_AD_UNIT_ID);
            // The unit ID is already set on the view above; only a null ID hides the container and
            // skips the load.
            if (SplashActivity.BANNER_AD_UNIT_ID != null) {
                adsContainer.setVisibility(View.VISIBLE);
                adView.load(adRequest);
                adsContainer.addView(adView);
            } else {
                adsContainer.setVisibility(View.GONE);
            }
        }

         // Registered whether or not a banner was added.
         startButton.setOnClickListener(new ActivityClickListener(8,this));
    }



}
