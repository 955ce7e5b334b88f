/*
 * Handles clicks on the ping tool screen. It writes the host, count and timeout read from the
 * input fields into the activity, and PingTask then reads them. A new host is added to a
 * comma-separated history under the "ping" key in the activity's private preferences and to the
 * autocomplete adapter. A new PingTask is then run on the thread pool. An empty host or no
 * connection only shows a toast.
 */
package ping.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorlator.auto.wifi.connect.manager.common.ConnectivityReceiver;
import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;

import prefs.SavedHistory;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class PingClickListener implements View.OnClickListener {
    public final PingToolsActivity activity;
    public final int actionId;

    public PingClickListener(PingToolsActivity activity, int action) {
        this.actionId = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // actionId 0 goes back, and any other value starts a ping.
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                try {
                    // Each click starts with a fresh, empty result list.
                    activity.resultList = new ArrayList<>();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (ConnectivityReceiver.isConnected()) {
                    Object systemService = activity.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(systemService);
                    InputMethodManager imm = (InputMethodManager) systemService;
                    imm.hideSoftInputFromWindow(activity.hostInput.getWindowToken(), 0);
                    activity.host = activity.hostInput.getText().toString().trim();
                    String ip = activity.host;
                    if (!ip.isEmpty()) {
                        try {
                            // An unreadable count becomes 0.
                            activity.count = Integer.parseInt(activity.countInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            activity.count = 0;
                            e.printStackTrace();
                        }
                        try {
                            // The text is not trimmed here, and an unreadable timeout leaves the
                            // previous value in place.
                            activity.timeout = Integer.parseInt(activity.timeoutInput.getText().toString());
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                        if (activity.resultList.size() > 1 && activity.outputList.size() > 1) {
                            activity.resultList.clear();
                            activity.outputList.clear();
                        }
                        // A new task is made on each click because an AsyncTask can be executed
                        // only once.
                        activity.pingTask = new PingTask(activity);
                        String text = activity.host;
                        if (text != null) {
                            SharedPreferences sharedpreferences = activity.hostActivity.getPreferences(Context.MODE_PRIVATE);

                            String pinghost = sharedpreferences.getString("ping", null);

                            boolean isPingAlreadySaved = false;

                            if (pinghost != null && !pinghost.isEmpty()) {

                                // Entries are matched whole, so "a.com,b.com" counts "b.com" as
                                // saved but not "b".
                                if (Arrays.asList(pinghost.split(",")).contains(text)) {
                                    isPingAlreadySaved = true;
                                }

                            }

                            // A host that is already stored is pinged without touching preferences
                            // or the adapter.
                            if (isPingAlreadySaved) {
                                activity.pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {

                                if (pinghost != null) {
                                    // The host is appended to the existing list, or stored alone
                                    // when no history exists yet.
                                    text = StringUtils.concat(pinghost, ",", text);
                                }

                                SharedPreferences.Editor editor = activity.hostActivity.getPreferences(Context.MODE_PRIVATE).edit();
                                editor.putString("ping", text);
                                // commit writes synchronously, so the history is saved before the
                                // ping starts.
                                editor.commit();

                                String savedHost = activity.host;
                                if (savedHost != null) {
                                    try {

                                        ArrayAdapter<String> adapter = activity.hostAdapter;
                                        // An existing adapter just gets the new host. Otherwise an
                                        // adapter is built from SavedHistory.pingHosts and
                                        // attached to the host input.
                                        if (adapter != null) {
                                            adapter.add(savedHost);
                                            activity.hostAdapter.notifyDataSetChanged();
                                        } else {
                                            String[] s = SavedHistory.pingHosts(activity.hostActivity);
                                            if (s != null) {
                                                ArrayAdapter<String> aAdapter = new ArrayAdapter<>(activity.hostActivity, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(s)));
                                                activity.hostAdapter = aAdapter;
                                                activity.hostInput.setAdapter(aAdapter);
                                            }
                                        }

                                        // The ping starts inside the try block, so an exception
                                        // while updating the adapter skips the ping and is only
                                        // printed.
                                        activity.pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    activity.pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }

                        } else {
                            activity.pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } else {
                        Toast toast = Toast.makeText(activity.getApplicationContext(), "Please Enter Valid Host", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
        }
    }
}
