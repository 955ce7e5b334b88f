/*
 * Handles the back and convert buttons of the IP/host converter screen. When online, convert hides
 * the keyboard and records the typed host in a comma-separated history string in the activity's
 * private preferences. It then adds the host to the autocomplete adapter, or builds that adapter
 * from SavedHistory when none exists yet. Finally it starts a SaveHostTask for the host. When
 * offline it only shows a centered toast.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorlator.auto.wifi.connect.manager.common.ConnectivityReceiver;
import com.lorlator.auto.wifi.connect.manager.common.IpHostConverter_Activity;

import converter.SaveHostTask;
import prefs.SavedHistory;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class IpHostConverterClickListener implements View.OnClickListener{

    // 0 = back button, anything else = convert button
    public final int action;
    public final IpHostConverter_Activity activity;

    public IpHostConverterClickListener(IpHostConverter_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:

                activity.onBackPressed();
                break;

            default:

                if (ConnectivityReceiver.isConnected()) {
                    String host = activity.hostInput.getText().toString();
                    InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull throws if the input method service is unavailable, so the
                    // rest of the click does not run in that case.
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(activity.hostInput.getWindowToken(), 0);
                    SharedPreferences prf = (activity.activity.getPreferences(Context.MODE_PRIVATE));
                    String drno = prf.getString("ipconverter", null);
                    // Only remember hosts that are not yet in the saved history
                    if (drno == null || drno.isEmpty() || !Arrays.asList(drno.split(",")).contains(host)) {
                        drno = drno != null && !drno.isEmpty() ? StringUtils.concat(drno, ",", host) : host;
                        SharedPreferences.Editor editorPref = activity.activity.getPreferences(Context.MODE_PRIVATE).edit();
                        editorPref.putString("ipconverter", drno);
                        // commit writes synchronously on the UI thread, so the saved history
                        // already includes the new host when the adapter is rebuilt below.
                        editorPref.commit();
                        if (activity.hostAdapter != null) {
                            activity.hostAdapter.add(host);
                            activity.hostAdapter.notifyDataSetChanged();
                        } else {
                            try {
                                // The rebuilt list is read from storage after the commit above, so
                                // it already contains the new host and no separate add is needed.
                                String[] tasks = SavedHistory.ipConverterHosts(activity.activity);
                                if (tasks != null) {
                                    activity.hostAdapter = new ArrayAdapter<>(activity.activity, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(Arrays.asList(tasks)));
                                    activity.hostInput.setAdapter(activity.hostAdapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The task runs whether or not the host was new, so repeated conversions of
                    // the same host still execute.
                    new SaveHostTask(activity,1).execute(host);
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
        }
    }
}
