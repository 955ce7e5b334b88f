/*
 * RecyclerView adapter over a list of ScanResult. The item count is the list size, and each bind
 * reads one entry's SSID and level into the row's two text views.
 */
package com.lorlator.auto.wifi.connect.manager.wifiList;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per scanned network of WifiListActivity: SSID and signal in dBm.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

    /**
     * The list starts empty, so getItemCount returns 0 until WifiListActivity assigns the scan
     * results. Replacing the list after the adapter is attached needs a notify call before the
     * rows update.
     */
    public List<ScanResult> results = new ArrayList<>();

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wifi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScanResult result = results.get(position);
        holder.ssidText.setText(result.SSID);
        // level is the RSSI in dBm and is passed to the wifi_dbm format, so a reading of -67 is
        // shown through that string.
        holder.signalText.setText(holder.itemView.getContext().getString(R.string.wifi_dbm, result.level));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /** Views of one row. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView ssidText;
        public final TextView signalText;

        public Holder(View view) {
            super(view);
            ssidText = view.findViewById(R.id.tvWifiSsid);
            signalText = view.findViewById(R.id.tvWifiSignal);
        }
    }
}
