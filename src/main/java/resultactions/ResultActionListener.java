/*
 * Click handler for the scan result screen's two buttons: the kind fixed at construction picks the
 * action. Both actions read the activity's scanResult at click time, so they use whatever text the
 * screen holds then.
 */
package resultactions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorlator.auto.wifi.connect.manager.qr_scanner.ResultActivity;

/**
 * Buttons of the result screen: 0 copies the scanned text, 1 shares it.
 */
public final class ResultActionListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int kind;

    public ResultActionListener(ResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 copies; every other kind, not just 1, shares.
        if (kind == 0) {
            ClipboardManager clipboard =
                    (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip goes on the system clipboard with the fixed label "label"; the toast then
            // confirms the copy.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.scanResult));
            Toast.makeText(activity, "Clipboard Copied!!", Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, activity.scanResult);
            // Wrapping the send intent in a chooser makes the system show its app picker titled
            // "Share via" each time.
            activity.startActivity(Intent.createChooser(share, "Share via"));
        }
    }
}
