/*
 * Holds a list row's host and latency text views, which the constructor leaves null.
 */
package ping.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PingViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView hostView, latencyView;

    public PingViewHolder(View itemView) {
        super(itemView);
    }
}
