/*
 * Holds the three text views of one host row. The adapter's onCreateViewHolder assigns them after
 * construction, and onBindViewHolder fills them.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class HostViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView hostIpView;
    public AppCompatTextView hostMacView;
    public AppCompatTextView hostVendorView;

    public HostViewHolder(View view) {
        super(view);
    }
}
