/*
 * Sets up a screen whose host field suggests strings returned by SavedHistory.ipConverterHosts.
 * Taps on the toolbar image and the next layout go to IpHostConverterClickListener, with 0 and 1
 * telling the two instances apart. The result text, progress bar and adapter are held in public
 * fields.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.IpHostConverterClickListener;
import prefs.SavedHistory;

import java.util.ArrayList;
import java.util.Arrays;

public class IpHostConverter_Activity extends AppCompatActivity {
    public TextView resultText;
    public IpHostConverter_Activity activity;
    public AutoCompleteTextView hostInput;
    public LinearLayout nextLayout;
    public ArrayAdapter hostAdapter;
    public ProgressBar progressBar;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_hostconverter_activity);
        activity = IpHostConverter_Activity.this;
        ((ImageView) findViewById(R.id.toolbar_img)).setOnClickListener(new IpHostConverterClickListener(activity,0));
        progressBar = findViewById(R.id.progressbar);
        resultText = findViewById(R.id.txtHostConverterResult);
        nextLayout = findViewById(R.id.linNext);
        hostInput = findViewById(R.id.hostedt);
        String[] areas = SavedHistory.ipConverterHosts(activity);
        // With no saved list, no adapter is attached and hostAdapter stays null.
        if (areas != null) {
            // Copied into an ArrayList because Arrays.asList is fixed-size, and ArrayAdapter add
            // or remove on it would throw UnsupportedOperationException.
            hostAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(Arrays.asList(areas)));
            hostInput.setAdapter(hostAdapter);
        }
        nextLayout.setOnClickListener(new IpHostConverterClickListener(activity,1));
    }

}
