/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. RouterWebViewClient with tag
 * 3 serves as the WebViewClient, and the back icon gets an ActivityClickListener with tag 6.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import base.ActivityClickListener;

import webclient.RouterWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * This address is loaded once in onCreate; because the field is final, changing the page means
     * editing this constant.
     */
    public final String privacyPolicyUrl = "http://appmaker.example/p/privacy-policy.html";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new RouterWebViewClient(3, this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(privacyPolicyUrl);
        findViewById(R.id.ivback).setOnClickListener(new ActivityClickListener(6, this));
    }

}
