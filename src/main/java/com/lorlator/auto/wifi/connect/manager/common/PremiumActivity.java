/*
 * Offers a premium purchase while showing ads. onCreate reads boolean intent extras that choose
 * the layout and which ad request, if any, to start. It then builds a billing service with this
 * activity as the purchase listener and connects it. Each ad request is paired with showLoadingAd,
 * whose dialog stays up until a task posted four seconds later runs. onPurchasesUpdated consumes
 * the first returned purchase; a completed purchase or response code 7 clears the static
 * SplashActivity.showAds flag and stores it under "show_ads" in shared preferences.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import request.AdRequest;
import request.AdRequestBuilder;

import billing.BillingOutcome;
import billing.BillingService;
import billing.BillingServiceBuilder;
import billing.ExtendedBillingService;
import billing.PendingPurchasesOptions;
import billing.PurchaseUpdateListener;

import callbacks.ProductRequest;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.st;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.adscode.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import clicks.ScanClickListener;

import java.util.List;
import java.util.Objects;

import app.listeners.PremiumClickListener;

import org.json.JSONObject;

import params.TokenParams;

import app.measurement.runtime.JobHost;

import timeouts.ActivityTimeoutTask;

import app.ui.ConsentDialogCallback;

public class PremiumActivity extends AppCompatActivity implements PurchaseUpdateListener {
    public BillingService billingClient;
    public Dialog loadingDialog;
    public ImageView closeButton;
    public LinearLayout contentLayout;

    public boolean homeFlag;
    public boolean whouseFlag;
    public boolean speedFlag;
    public boolean passFlag;
    public boolean showMainVideo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.purchase_activity);

        // The native ad is shared through a static field on SplashActivity; when it is null the
        // template keeps the visibility set in the layout.
        if (SplashActivity.nativeAd != null) {
            TemplateView templateView = findViewById(R.id.my_template2);
            templateView.setNativeAd(SplashActivity.nativeAd);
            templateView.setVisibility(View.VISIBLE);
        }

        contentLayout = findViewById(R.id.llCon);
        closeButton = findViewById(R.id.ivClose);

        // Check if extras exist in the intent
        Intent intent = getIntent();
        // Every extra defaults to false, so a launch with no extras shows the content layout and
        // starts no ad request.
        if (intent != null) {
            whouseFlag = intent.getBooleanExtra("keyWhouse", false);
            speedFlag = intent.getBooleanExtra("keySpeed", false);
            passFlag = intent.getBooleanExtra("rPass", false);
            homeFlag = intent.getBooleanExtra("home", false);
            showMainVideo = intent.getBooleanExtra("mainvideo", false);
        }

        // Setup visibility
        if (homeFlag) {
            contentLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }

        // Button handling is delegated to PremiumClickListener objects that receive this activity
        // and an integer tag: 0 here, and 1 to 3 below for the privacy text, the premium card and
        // the start button.
        closeButton.setOnClickListener(new PremiumClickListener(this, 0));

        // Show loading dialog and load interstitial ads
        if (passFlag) {

            // The request is skipped when the activity is already finishing, but showLoadingAd
            // still runs after it.
            if (!isFinishing()) {
                Dialog progressDialog = new Dialog(getApplicationContext());
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(progressDialog.getWindow())
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.ad_progress_dialog);
                AdRequest adRequest = new AdRequest(new AdRequestBuilder());
                st.a(this, SplashActivity.interstitialAdUnitId, adRequest, new ConsentDialogCallback(progressDialog, this, 0));

            }


            showLoadingAd();
        } else if (whouseFlag) {
            if (!isFinishing()) {
                Dialog progressDialog = new Dialog(getApplicationContext());
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(progressDialog.getWindow())
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.ad_progress_dialog);
                AdRequest adRequest = new AdRequest(new AdRequestBuilder());
                st.a(this, SplashActivity.interstitialAdUnitId, adRequest, new ConsentDialogCallback(progressDialog, this, 1));

            }

            showLoadingAd();
        } else if (speedFlag) {

            if (!isFinishing()) {
                Dialog progressDialog = new Dialog(getApplicationContext());
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(progressDialog.getWindow())
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.ad_progress_dialog);
                AdRequest adRequest = new AdRequest(new AdRequestBuilder());
                // Unlike the other two branches, this one uses SplashActivity.adUnitId rather than
                // interstitialAdUnitId.
                st.a(this, SplashActivity.adUnitId, adRequest, new ConsentDialogCallback(progressDialog, this, 2));

            }

            showLoadingAd();

        }

        // One-time products are opted in to pending purchases and prepaid plans are not; the check
        // below throws IllegalArgumentException if the one-time option is missing or false.
        BillingServiceBuilder builder = new BillingServiceBuilder(this);
        PendingPurchasesOptions builder2 = new PendingPurchasesOptions();
        builder2.oneTimeProducts = true;
        builder2.prepaidPlans = false;
        builder.pendingOptions = builder2;
        builder.listener = this;
        // listener has just been set to this activity, so it is non-null here and the branch below
        // takes the constructors that accept a listener.
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingOptions == null || !builder.pendingOptions.oneTimeProducts) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        if (builder.listener != null) {
            // useExtendedService decides between ExtendedBillingService and BillingService; both
            // receive the same options, context and listener.
            billingClient = builder.useExtendedService()
                    ? new ExtendedBillingService(builder.pendingOptions, this, builder.listener)
                    : new BillingService(builder.pendingOptions, this, builder.listener);
        } else {
            billingClient = builder.useExtendedService()
                    ? new ExtendedBillingService(builder.pendingOptions, this)
                    : new BillingService(builder.pendingOptions, this);
        }

        // Purchase results reach onPurchasesUpdated through the listener given above; JobHost
        // receives tag 14 and this activity.
        billingClient.connect(new JobHost(14, this));

        CardView buttonStart = findViewById(R.id.btn_start);
        CardView linPremium = findViewById(R.id.linPremium);
        TextView tView = findViewById(R.id.txt_privacy);
        tView.setOnClickListener(new PremiumClickListener(this, 1));
        linPremium.setOnClickListener(new PremiumClickListener(this, 2));
        buttonStart.setOnClickListener(new PremiumClickListener(this, 3));
    }



    /**
     * Builds a non-cancelable dialog from the shared progress layout, relabels its text view and
     * shows it. An ActivityTimeoutTask with tag 6 is then posted to the main looper to run 4000 ms
     * later. Any exception while building or showing the dialog is printed and otherwise ignored,
     * which can leave loadingDialog assigned but not shown.
     */
    public final void showLoadingAd() {
        try {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.ad_progress_dialog);
            TextView textView = loadingDialog.findViewById(R.id.text);
            textView.setText("Loading ads...");
            loadingDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTimeoutTask(6, this), 4000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Response code 0 with a non-null list is treated as success, and code 7 also disables ads;
     * any other code is ignored.
     */
    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult,
            List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            Purchase purchase = purchases.get(0);
            // The purchase's c field is read as a JSONObject holding the purchase data.
            JSONObject purchaseJson = purchase.c;
            // The "token" key is preferred; when it is absent, the "purchaseToken" value is used
            // instead.
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // Only the first purchase in the list is consumed, using its token in TokenParams;
            // ProductRequest receives this activity, that purchase and tag 23.
            TokenParams consumeParams = new TokenParams(0);
            consumeParams.token = purchaseToken;
            billingClient.consume(new ProductRequest(this, purchase, 23), consumeParams);
            // Each purchase is then classified from its "purchaseState", where a missing key
            // defaults to 1 and counts as purchased. Example: state 4 maps to 2 and is skipped,
            // while state 0 or 1 maps to 1 and shows the dialog.
            for (Purchase purchase1 : purchases) {
                // State 4 in the purchase JSON means pending (2), anything else purchased (1)
                if ((purchase1.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // One confirmation dialog is built for each purchased entry; its OK button
                    // gets a ScanClickListener with tag 3 and the dialog.
                    Dialog dialog = new Dialog(this, R.style.s_permission);
                    dialog.setContentView(R.layout.my_purchase_dialog);
                    dialog.setCancelable(true);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    buttonOk.setOnClickListener(new ScanClickListener(this, 3, dialog));
                    // The dialog is shown only while the activity is not finishing, but the ads
                    // flag below is cleared either way.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                    // Clearing the static flag affects the running process, and the "show_ads"
                    // preference keeps the choice for later launches.
                    SplashActivity.showAds = false;
                    SharedPreferences.Editor editor = getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("show_ads", SplashActivity.showAds);
                    editor.apply();

                } else if ((purchase1.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 2) {
                    // Pending purchases need no action here.
                } else if ((purchase1.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 0) {
                    // Unspecified state: nothing to do.
                }
            }
        } else if (billingResult.responseCode == 7) {
            // Response code 7 is handled like a completed purchase as far as ads go, but with no
            // dialog, only a toast asking for a restart.
            SplashActivity.showAds = false;
            SharedPreferences.Editor editor = getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("show_ads", SplashActivity.showAds);
            editor.apply();

            Toast.makeText(PremiumActivity.this, "Please Restart the app", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The empty override neither calls super nor finishes, so the system back action does nothing
     * on this screen.
     */
    @Override
    public final void onBackPressed() {

    }
}
