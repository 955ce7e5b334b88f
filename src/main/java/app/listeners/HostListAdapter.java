/*
 * Feeds a RecyclerView from a raw list, with the constructor's type deciding both the row layout
 * and how an item is read. onCreateViewHolder and onBindViewHolder switch on the same final field,
 * so each row is built with the holder class its binder casts to. Ping rows print each item as
 * text with a reverse count. Host rows copy vendor, MAC and IP from a HostInfo.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import ping.ui.PingViewHolder;

import java.util.ArrayList;

/**
 * One adapter serves three kinds of list, chosen by type. Type 1 shows ping rows, type 0 shows
 * HostInfo rows, and any other value shows HostInfo rows in the other-devices layout. The type is fixed for the adapter's
 * lifetime, so every row uses the same holder class.
 */
public final class HostListAdapter extends RecyclerView.Adapter {

    /**
     * Final, because changing it after rows exist would make the binder cast holders that were
     * built for another type.
     */
    public final int type;
    public final Context context;
    /**
     * Kept as the caller's list reference, so each row shows the list's contents at bind time. A
     * null list is accepted and gives a count of zero.
     */
    public final ArrayList items;

    public HostListAdapter(Context context, ArrayList items, int type) {
        this.type = type;
        switch (type) {
            case 1: //Ping Holder
                this.context = context;
                this.items = items;
                LayoutInflater.from(this.context);
                break;
            case 2: //Other Devices Holder
                this.context = context;
                this.items = items;
                LayoutInflater.from(this.context);
                break;
            default:
                this.context = context;
                this.items = items;
                LayoutInflater.from(this.context);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 1:
                return items != null ? items.size() : 0;
            case 2:
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public long getItemId(int i) {
        switch (type) {
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hostViewHolder, int i) {
        switch (type) {
            case 1: //Ping Holder
                PingViewHolder pingViewHolder = (PingViewHolder) hostViewHolder;
                // String.valueOf prints the item's toString, or "null" for a null entry, so any
                // element type works here.
                pingViewHolder.hostView.setText(String.valueOf(this.items.get(i)));
                // Labels count down from the end: with 5 items, position 0 shows #5 and position 4
                // shows #1.
                pingViewHolder.latencyView.setText("#" + (getItemCount() - i));
                return;
            // Every type except 0 and 1 lands here, so items must hold HostInfo objects or the
            // cast throws ClassCastException. Case order does not matter, and type 0 still reaches
            // its own case below.
            default: //Other Devices Holder
                HostViewHolder otherHolder = (HostViewHolder) hostViewHolder;
                HostInfo otherHost = (HostInfo) this.items.get(i);
                otherHolder.hostVendorView.setText(otherHost.vendor);
                otherHolder.hostMacView.setText(otherHost.mac);
                otherHolder.hostIpView.setText(otherHost.ip);
                return;
            // Same binding as the default branch. Only the layout inflated in onCreateViewHolder
            // differs.
            case 0: //Host Holder
                HostViewHolder holder = (HostViewHolder) hostViewHolder;
                HostInfo host = (HostInfo) this.items.get(i);
                holder.hostVendorView.setText(host.vendor);
                holder.hostMacView.setText(host.mac);
                holder.hostIpView.setText(host.ip);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate;
        switch (type) {
            case 1: //Ping Holder
                PingViewHolder pingViewHolder = new PingViewHolder(
                        LayoutInflater.from(this.context).inflate(R.layout.ping_list_layout_item, recyclerView, false)
                );
                View view1 = pingViewHolder.itemView;
                // The text views are looked up once here and reused on every rebind. tv1 takes the
                // item text and tv2 the count label.
                pingViewHolder.hostView = view1.findViewById(R.id.tv1);
                pingViewHolder.latencyView = view1.findViewById(R.id.tv2);
                return pingViewHolder;
            default: //Other Devices Holder
                inflate = LayoutInflater.from(this.context).inflate(R.layout.row_host_item_other_devices, recyclerView, false);
                // Both host layouts expose the hostMacVendor, hostMac and hostIp ids, so one
                // HostViewHolder class serves both.
                HostViewHolder otherViewHolder = new HostViewHolder(inflate);
                LinearLayout linearLayout = inflate.findViewById(R.id.linBorderView);
                otherViewHolder.hostVendorView = inflate.findViewById(R.id.hostMacVendor);
                otherViewHolder.hostMacView = inflate.findViewById(R.id.hostMac);
                otherViewHolder.hostIpView = inflate.findViewById(R.id.hostIp);
                return otherViewHolder;
            case 0: //Host Holder
                // list_item_who_use_wifi is used only for type 0. Its root border view is a
                // RelativeLayout, where the other layout's is a LinearLayout.
                inflate = LayoutInflater.from(this.context).inflate(R.layout.list_item_who_use_wifi, recyclerView, false);
                HostViewHolder holder = new HostViewHolder(inflate);
                RelativeLayout main_layout = inflate.findViewById(R.id.linBorderView);
                holder.hostVendorView = inflate.findViewById(R.id.hostMacVendor);
                holder.hostMacView = inflate.findViewById(R.id.hostMac);
                holder.hostIpView = inflate.findViewById(R.id.hostIp);
                return holder;
        }
    }
}
