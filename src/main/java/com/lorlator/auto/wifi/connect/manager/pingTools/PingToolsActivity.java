/*
 * Ping tool screen. onCreate wires the host, count and timeout fields and the start button to
 * PingClickListener, and preloads saved hosts as suggestions. runPing is the worker-side half: it
 * starts the system ping with -c count and -W timeout and reads its merged output line by line.
 * Each non-empty line is handed, together with the host, to the UI thread through TaskRunnable
 * kind 6.
 */
package com.lorlator.auto.wifi.connect.manager.pingTools;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import app.core.TaskRunnable;
import ping.ui.PingClickListener;
import ping.ui.PingTask;
import ping.ui.RangeInputFilter;
import prefs.SavedHistory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ping screen. Ping runs the system ping for the host, count and timeout typed in, and shows each
 * output line as a row, newest first. Hosts pinged before are offered as suggestions.
 */
public class PingToolsActivity extends AppCompatActivity {
    public Activity hostActivity;
    public AutoCompleteTextView hostInput;
    public EditText countInput;
    public EditText timeoutInput;
    public String host;
    public int count;
    // seconds to wait for each reply
    public int timeout = 1;
    public ArrayList<String> resultList = new ArrayList<>();
    public ArrayList<String> outputList = new ArrayList<>();
    public ArrayAdapter<String> hostAdapter;
    public PingTask pingTask;
    public RecyclerView resultsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_tools);
        hostActivity = this;
        findViewById(R.id.toolbar_img).setOnClickListener(new PingClickListener(this, 0));
        hostInput = findViewById(R.id.pingHost);
        countInput = findViewById(R.id.pingCount);
        timeoutInput = findViewById(R.id.pingTimeout);
        countInput.setFilters(new InputFilter[]{new RangeInputFilter("100")});
        timeoutInput.setFilters(new InputFilter[]{new RangeInputFilter("60")});
        resultsView = findViewById(R.id.pingResults);
        resultsView.setLayoutManager(new LinearLayoutManager(this));
        String[] saved = SavedHistory.pingHosts(this);
        // saved may be null when no hosts were stored. In that case hostAdapter stays null and the
        // field offers no suggestions.
        if (saved != null) {
            // The array is copied into an ArrayList so the adapter holds a resizable list. An
            // ArrayAdapter built directly over Arrays.asList would throw on add or remove.
            hostAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(saved)));
            hostInput.setAdapter(hostAdapter);
        }
        findViewById(R.id.pingStart).setOnClickListener(new PingClickListener(this, 1));
    }

    /**
     * Runs on PingTask's worker thread: pings the host and posts every output line to the list.
     */
    public void runPing(int count, int timeout, String host) throws Exception {
        // Each argument is a separate element, so the host reaches ping as one argument and is
        // never parsed by a shell. redirectErrorStream merges error output into the lines read
        // below.
        Process process = new ProcessBuilder("ping", "-c", String.valueOf(count), "-W", String.valueOf(timeout), host)
                .redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank output lines are dropped, so no empty rows are posted to the list.
                if (!line.isEmpty()) {
                    runOnUiThread(new TaskRunnable(this, new String[]{host, line}, 6));
                }
            }
        }
        // waitFor runs only after the output has been fully read, so the worker thread returns
        // once ping has exited.
        process.waitFor();
    }
}
