package com.lorlator.auto.wifi.connect.manager.adscode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Frame that shows a native ad; the screens hand it the ad the splash loaded. */
public class TemplateView extends FrameLayout {

    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
