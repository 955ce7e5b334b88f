/*
 * Shows a menu of QR code kinds and, when one of its thirteen tiles is tapped, opens
 * GenerateQrActivity with a matching title and icon. onCreate inflates the layout, registers this
 * activity as the listener for every tile, and hands the toolbar image, scanner and settings views
 * to separate ClickHandler instances. onClick then maps the tapped view's id to a pair of "title"
 * and "image" extras.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import listener.ClickHandler;

public class CreateQRActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled in onCreate, so they are null until the layout has been inflated.
     */
    public LinearLayout scannerLayout;
    public LinearLayout settingsLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createqr);
        // These lookups must come after setContentView, or findViewById finds no views to return.
        settingsLayout=findViewById(R.id.linear_settings);
        scannerLayout=findViewById(R.id.linear_Scanner_createqr);
        // All thirteen tiles share this activity as their listener, so any new tile also needs its
        // own branch in onClick.
        findViewById(R.id.email).setOnClickListener(this);
        findViewById(R.id.Telephone).setOnClickListener(this);
        findViewById(R.id.contact).setOnClickListener(this);
        findViewById(R.id.Website).setOnClickListener(this);
        findViewById(R.id.Google).setOnClickListener(this);
        findViewById(R.id.Facebook).setOnClickListener(this);
        findViewById(R.id.Whatsapp).setOnClickListener(this);
        findViewById(R.id.Instagram).setOnClickListener(this);
        findViewById(R.id.Snapchat).setOnClickListener(this);
        findViewById(R.id.Text).setOnClickListener(this);
        findViewById(R.id.Paragraph).setOnClickListener(this);
        findViewById(R.id.Smallcap).setOnClickListener(this);
        findViewById(R.id.Dropbox).setOnClickListener(this);
        // Each ClickHandler is built with this activity and its own index: 0 for the toolbar
        // image, 1 for the scanner layout and 2 for the settings layout.
        findViewById(R.id.toolbar_img).setOnClickListener(
                new ClickHandler(this,0));
        scannerLayout.setOnClickListener(
                new ClickHandler(this,1));
        settingsLayout.setOnClickListener(
                new ClickHandler(this,2));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The intent is built before the id is known and is simply dropped if no branch matches.
        Intent intent = new Intent(CreateQRActivity.this, GenerateQrActivity.class);
        // Stays 0 only on the path that returns early, so a launched screen always gets a real
        // drawable id.
        int TITLE_IMAGE = 0;
        // Tapping the Dropbox tile, for example, sets title "Create Dropbox QR Code" and image
        // R.drawable.ic_dropbox.
        if (view.getId() == R.id.Dropbox) {
            intent.putExtra("title", "Create Dropbox QR Code");
            TITLE_IMAGE = R.drawable.ic_dropbox;
        } else if (view.getId() == R.id.Facebook) {
            intent.putExtra("title", "Create Facebook QR Code");
            TITLE_IMAGE = R.drawable.ic_facebook;
        } else if (view.getId() == R.id.Google) {
            intent.putExtra("title", "Create Google QR Code");
            TITLE_IMAGE = R.drawable.ic_google;
        } else if (view.getId() == R.id.Instagram) {
            intent.putExtra("title", "Create Instagram QR Code");
            TITLE_IMAGE = R.drawable.ic_instagram;
        } else if (view.getId() == R.id.Paragraph) {
            intent.putExtra("title", "Create Paragraph QR Code");
            TITLE_IMAGE = R.drawable.ic_paragraph;
        } else if (view.getId() == R.id.Smallcap) {
            intent.putExtra("title", "Create Smallcap QR Code");
            TITLE_IMAGE = R.drawable.ic_smallcap;
        } else if (view.getId() == R.id.Snapchat) {
            intent.putExtra("title", "Create Snapchat QR Code");
            TITLE_IMAGE = R.drawable.ic_snapchat;
        } else if (view.getId() == R.id.Telephone) {
            intent.putExtra("title", "Create Phone QR Code");
            TITLE_IMAGE = R.drawable.ic_phone;
        } else if (view.getId() == R.id.Text) {
            intent.putExtra("title", "Create Text QR Code");
            TITLE_IMAGE = R.drawable.ic_text;
        } else if (view.getId() == R.id.Website) {
            intent.putExtra("title", "Create Website QR Code");
            TITLE_IMAGE = R.drawable.ic_url;
        } else if (view.getId() == R.id.Whatsapp) {
            intent.putExtra("title", "Create Whatsapp QR Code");
            TITLE_IMAGE = R.drawable.ic_whatsapp;
        } else if (view.getId() == R.id.contact) {
            intent.putExtra("title", "Create Card QR Code");
            TITLE_IMAGE = R.drawable.ic_card;
        } else if (view.getId() == R.id.email) {
            intent.putExtra("title", "Create Email QR Code");
            TITLE_IMAGE = R.drawable.ic_email;
        } else {
            // A view id with no branch here starts no activity.
            return;
        }
        // Passed as an int resource id, not as a bitmap.
        intent.putExtra("image", TITLE_IMAGE);
        startActivity(intent);
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
