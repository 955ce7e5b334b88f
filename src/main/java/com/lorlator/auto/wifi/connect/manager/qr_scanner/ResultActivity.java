/*
 * Shows a scanned code's text on a result screen, labels it by content type and wires the copy and
 * share buttons. onCreate binds the views and stamps the current time. It then reads the text from
 * the launching intent's "scanResult" extra and picks a type label and icon by checking markers in
 * a fixed order. The button listeners receive this activity, whose public fields hold the text.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import resultactions.ResultActionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultActivity extends AppCompatActivity {

    public TextView resultText;
    public TextView dateText;
    public ImageView shareButton;
    public ImageView copyButton;
    public Toolbar toolbar;
    /**
     * Scanned text taken from the intent; it is public, and the listeners built in onCreate
     * receive this activity.
     */
    public String scanResult;
    public TextView resultTypeText;
    public ImageView typeIcon;

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        toolbar = findViewById(R.id.toolbar_result);
        resultText = findViewById(R.id.tv_result);
        dateText = findViewById(R.id.tv_date);
        copyButton = findViewById(R.id.btn_copy);
        shareButton = findViewById(R.id.btn_share);
        resultTypeText = findViewById(R.id.tv_result_type);
        typeIcon = findViewById(R.id.img_type_icon);

        Date currentTime = new Date();
        // The timestamp is the moment this screen is created, not a stored scan time, formatted
        // with the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = dateFormat.format(currentTime);

        dateText.setText(dateString);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Tints the up arrow black; it runs after home-as-up is enabled, so the toolbar has a
        // navigation icon to tint.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        Intent intent = getIntent();
        scanResult = intent.getStringExtra("scanResult");
        resultText.setText("" + scanResult);

        // The checks are case-sensitive and ordered. Text with lowercase "tel:" becomes Telephone,
        // and text with only uppercase "TEL:", as in a vCard field, becomes Contact. Then "SMSTO:"
        // means SMS, and after that any string URLUtil accepts as a URL means Website; for
        // example, "SMSTO:123:hi" becomes SMS.
        if (scanResult.contains("tel:")) {
            resultTypeText.setText("Telephone");
            typeIcon.setImageResource(R.drawable.ic_telephone_red);
        } else if (scanResult.contains("TEL:")) {
            resultTypeText.setText("Contact");
            typeIcon.setImageResource(R.drawable.ic_document_red);
        } else if (scanResult.contains("SMSTO:")) {
            resultTypeText.setText("SMS");
            typeIcon.setImageResource(R.drawable.ic_sms);
        } else if (URLUtil.isValidUrl(scanResult)) {
            resultTypeText.setText("Website");
            typeIcon.setImageResource(R.drawable.ic_link);
        } else {
            // Plain text gets no icon, and GONE also frees the icon's layout space.
            typeIcon.setVisibility(View.GONE);
            resultTypeText.setText("Text");
        }

        // Both buttons use one listener class and differ only by the integer passed along with
        // this activity.
        copyButton.setOnClickListener(new ResultActionListener(this, 0));
        shareButton.setOnClickListener(new ResultActionListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
