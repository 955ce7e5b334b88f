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
 * One row per scanned network of WifiListActivity: SSID, signal in dBm and security.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

    public List<ScanResult> results = new ArrayList<>();

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wifi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScanResult result = results.get(position);
        holder.ssidText.setText(result.SSID);
        holder.signalText.setText(holder.itemView.getContext().getString(R.string.wifi_dbm, result.level));
        holder.securityText.setText(security(result.capabilities));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /** The strongest security named in a scan result's capabilities, e.g. "[WPA2-PSK-CCMP][ESS]". */
    public static String security(String capabilities) {
        if (capabilities.contains("SAE")) {
            return "WPA3";
        }
        if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return "WPA2";
        }
        if (capabilities.contains("WPA")) {
            return "WPA";
        }
        if (capabilities.contains("WEP")) {
            return "WEP";
        }
        return "Open";
    }

    /** Views of one row. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView ssidText;
        public final TextView signalText;
        public final TextView securityText;

        public Holder(View view) {
            super(view);
            ssidText = view.findViewById(R.id.tvWifiSsid);
            signalText = view.findViewById(R.id.tvWifiSignal);
            securityText = view.findViewById(R.id.tvWifiSecurity);
        }
    }
}
