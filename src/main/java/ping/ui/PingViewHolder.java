package ping.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import recycler.ViewHolderBase;

public final class PingViewHolder extends ViewHolderBase {
    public AppCompatTextView hostView, latencyView;

    public PingViewHolder(View itemView) {
        super(itemView);
    }
}
