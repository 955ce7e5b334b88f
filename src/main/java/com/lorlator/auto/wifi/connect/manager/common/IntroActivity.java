/*
 * Three-slide onboarding screen: a ViewPager2 shows slideLayouts through a SlideAdapter, a row of
 * dots marks the current page, and the Next button is wired to IntroClickListener with code 4.
 * updateDots rebuilds the dots for a given position and is first called with 0 on creation, while
 * page changes go to an IntroPageCallback holding this activity.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.adscode.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.IntroClickListener;

import adapters.SlideAdapter;

import pager.IntroPageCallback;

public class IntroActivity extends AppCompatActivity {

    public ViewPager2 viewPager;
    public Button nextButton;
    public LinearLayout dotsLayout;
    /**
     * Its length sets both the pages handed to the adapter and the number of dots drawn.
     */
    public final int[] slideLayouts = {R.layout.slide1, R.layout.slide2, R.layout.slide3};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        if (SplashActivity.showAds && SplashActivity.secondNativeAd != null) {
            TemplateView template2 = findViewById(R.id.my_template2);
            template2.setNativeAd(SplashActivity.secondNativeAd);
            template2.setVisibility(View.VISIBLE);
        }
        viewPager = findViewById(R.id.viewPager);
        nextButton = findViewById(R.id.nextButton);
        dotsLayout = findViewById(R.id.dotsLayout);

        SlideAdapter slideAdapter = new SlideAdapter();
        // Both adapter fields are filled before the adapter is attached at setAdapter.
        slideAdapter.layouts = slideLayouts;
        slideAdapter.context = this;

        viewPager.setAdapter(slideAdapter);
        updateDots(0);

        viewPager.registerOnPageChangeCallback(new IntroPageCallback(this));
        nextButton.setOnClickListener(new IntroClickListener(4, this));
    }
    /**
     * Clears and recreates one dot per slide on every call; a position outside 0 to 2 leaves all
     * dots inactive. For position 1, dots 0 and 2 get inactive_dot and dot 1 gets active_dot.
     */
    public final void updateDots(int currentPosition) {
        dotsLayout.removeAllViews();
        for (int i = 0; i < slideLayouts.length; i++) {
            TextView dot = new TextView(this);
            dot.setText(Html.fromHtml("&#8226;")); // Use HTML representation for dot
            // 35 is in sp, the unit setTextSize(float) uses.
            dot.setTextSize(35);
            dot.setPadding(8, 0, 8, 0);
            dot.setTextColor(getResources().getColor(i == currentPosition ? R.color.active_dot : R.color.inactive_dot));
            dotsLayout.addView(dot);
        }
    }
}
