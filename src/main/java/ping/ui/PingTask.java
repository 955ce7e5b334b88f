/*
 * Runs a ping off the UI thread using the count, timeout and host stored on the activity, then
 * dismisses the progress dialog on the UI thread.
 */
package ping.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;

public final class PingTask extends AsyncTask<Void, Void, Void> {

    public final PingToolsActivity activity;
    public final ProgressDialog progressDialog;

    public PingTask(PingToolsActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity.hostActivity);
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Void doInBackground(Void... unused) {
        try {
            isCancelled();
            try {
                // Exceptions from runPing are printed and swallowed, so onPostExecute still runs.
                activity.runPing(activity.count, activity.timeout, activity.host);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
