package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorlator.auto.wifi.connect.R;

import compat.ActionClickListener;
import compat.ActivityHolder;

import web.RouterWebViewClient;

public class PrivacyPolicyActivity extends ActivityHolder {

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
        findViewById(R.id.ivback).setOnClickListener(new ActionClickListener(6, this));
    }

}
