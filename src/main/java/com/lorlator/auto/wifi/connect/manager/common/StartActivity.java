package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;

import d4.e_2;
import d4.f_2;
import d4.g_2;
import d4.i_2;

import f.b_2;
import f.m_2;

/**
 * Start screen. When SplashActivity.showAds is true, it adds a banner built from the
 * BANNER_AD_UNIT_ID set on the splash screen.
 */
public class StartActivity extends m_2 {

    public TextView startButton;

    public LinearLayout adsContainer;
    public i_2 adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        startButton = findViewById(R.id.tvGetStart);

        adsContainer = findViewById(R.id.adsView);
        if (SplashActivity.showAds) {
            adsContainer.setVisibility(View.VISIBLE);
            e_2 adRequestBuilder = new e_2();
            f_2 adRequest = new f_2(adRequestBuilder);
            adView = new i_2(getApplicationContext());
            adView.setAdSize(g_2.h);
            adView.setAdUnitId(SplashActivity.BANNER_AD_UNIT_ID);
            // A null banner ID hides the container and sends no request. Any non-null ID, even "",
            // is loaded.
            if (SplashActivity.BANNER_AD_UNIT_ID != null) {
                adsContainer.setVisibility(View.VISIBLE);
                adView.a(adRequest);
                adsContainer.addView(adView);
            } else {
                adsContainer.setVisibility(View.GONE);
            }
        }

         startButton.setOnClickListener(new b_2(8,this));
    }



}
