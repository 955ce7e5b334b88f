package converter;

import android.os.AsyncTask;
import android.view.View;

import com.lorlator.auto.wifi.connect.manager.common.IpHostConverter_Activity;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Lookup of the IP/host converter (kind 1). An address gives its host name, a host name gives
 * its addresses, one a line. The progress bar shows while the lookup runs.
 */
public final class SaveHostTask extends AsyncTask<String, Void, String> {
    public final IpHostConverter_Activity activity;
    public final int kind;

    public SaveHostTask(IpHostConverter_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final String doInBackground(String... hosts) {
        String host = hosts[0].trim();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            // An address typed in comes back as itself, so look up its name instead
            if (addresses.length == 1 && addresses[0].getHostAddress().equals(host)) {
                return addresses[0].getCanonicalHostName();
            }
            StringBuilder result = new StringBuilder();
            for (InetAddress address : addresses) {
                result.append(address.getHostAddress()).append('\n');
            }
            return result.toString().trim();
        } catch (UnknownHostException e) {
            return "Unknown host: " + host;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.resultText.setText(result);
    }
}
