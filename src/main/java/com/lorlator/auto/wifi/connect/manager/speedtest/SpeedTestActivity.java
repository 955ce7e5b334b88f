/*
 * Runs the speed test screen. It binds the result views, sets the speed test thread's shared
 * config and server list URLs from string resources, and starts a SpeedTestThread. onResume starts
 * a fresh thread too, so on first launch onCreate and onResume each start one and the field keeps
 * the second. The close and start buttons share one listener class with different integers, and
 * speedToAngle converts a speed into a gauge angle on a scale that compresses as speed grows.
 */
package com.lorlator.auto.wifi.connect.manager.speedtest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import speedtest.ui.SpeedTestClickListener;
import speedtest.ui.SpeedTestThread;

public class SpeedTestActivity extends AppCompatActivity {

    public Button startButton;
    public TextView headerText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView pingText;
    public TextView locationText;
    public TextView hostText;
    /**
     * Formats speeds with at most two decimals and no trailing zeros, e.g. 3.14159 as "3.14" and
     * 2.5 as "2.5".
     */
    public DecimalFormat speedFormat;
    public SpeedTestThread speedTestThread = null;
    public HashSet seenItems;
    /**
     * Static, so this value is shared by every instance of the activity and by any code that reads
     * it through the class.
     */
    public static int lastProgressValue;

    public SpeedTestActivity() {
        new ArrayList();
    }

    public static int progressValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_speed_layout);
        startButton = (Button) findViewById(R.id.startButton);
    ImageView imageView = (ImageView) findViewById(R.id.imageView);
        speedFormat = new DecimalFormat("#.##");
        DecimalFormat df2 = new DecimalFormat("#.###");
        seenItems = new HashSet();

        ImageView closeButton = (ImageView) findViewById(R.id.toolbar_img);
        closeButton.setOnClickListener(new SpeedTestClickListener(this, 0));

        // These static URLs are set before the thread is created and started, so the thread sees
        // them.
        SpeedTestThread.configUrl = getString(R.string.speedtest_config_url);
        SpeedTestThread.serverListUrl = getString(R.string.speedtest_servers_url);
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();

        hostText = (TextView) findViewById(R.id.host);
        locationText = (TextView) findViewById(R.id.location);
        pingText = (TextView) findViewById(R.id.pingTextView);
        headerText = (TextView) findViewById(R.id.heder);
        downloadText = (TextView) findViewById(R.id.downloadTextView);
        uploadText = (TextView) findViewById(R.id.uploadTextView);
        TextView fhostView = (TextView) findViewById(R.id.fhost);
        TextView fpingView = (TextView) findViewById(R.id.fping);
        TextView flocationView = (TextView) findViewById(R.id.flocation);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        startButton.setOnClickListener(new SpeedTestClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();
    }


    // Maps a measured speed onto the gauge angle; speeds above 100 reset it to 0
    public static int speedToAngle(double speed) {
        // Worked values per band: 0.5 gives 15, 5 gives 60, 20 gives 120, 40 gives 165, 75 gives
        // 210 and 100 gives 240. Each higher band uses a smaller multiplier, so the needle moves
        // less per unit. The int cast truncates, e.g. 0.55 gives 16.5, which becomes 16.
        if (speed <= 1) {
            return (int) (speed * 30);
        }
        if (speed <= 10) {
            return 30 + (int) ((speed) * 6);
        }
        if (speed <= 30) {
            return 90 + (int) ((speed - 10) * 3);
        }
        if (speed <= 50) {
            return 150 + (int) ((speed - 30) * 1.5);
        }
        // This check comes after the 50 band, so speeds over 50 up to 100 fall through to the last
        // formula.
        if (speed > 100) {
            return 0;
        }
        return 180 + (int) ((speed - 50) * 1.2);
    }

}
