/*
 * Packs many unrelated UI and background jobs into one Runnable, choosing the job by the kind
 * fixed at construction. The types of payload and target depend on that kind. Most kinds cast both
 * at run time, so a mismatched pair fails with ClassCastException inside run(). The default kind
 * works differently: it drains a dispatcher's queue by repeatedly replacing payload with the next
 * task, and it can hand itself back to the dispatcher, so one object may run many tasks.
 */
package app.core;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.common.util.concurrent.Futures;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.ResultActivity;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;
import com.lorlator.auto.wifi.connect.manager.whousewifi.WhoUseWiFiMainActivity;

import app.listeners.HostInfo;
import app.listeners.HostListAdapter;
import app.listeners.WifiScanner;
import app.measurement.runtime.JobHost;
import app.measurement.runtime.ServiceLogger;
import app.measurement.runtime.TriggerService;
import app.measurement.runtime.TriggerUri;
import app.measurement.runtime.ValueNode;
import coroutines.TaskDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import dispatch.BoundedDispatcher;
import com.google.zxing.Result;
import support.HistoryEntry;
import support.ScanProgress;
import support.TriggerRegistration;
import text.DescriptionBuilder;
import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskRunnable implements Runnable {

    public TaskRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same three fields as the constructor above, but with target first. Both
     * constructors take two Objects and an int, so argument position alone decides which object
     * becomes payload.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        String result;
        // Only kind 1 gets its own description: a ValueNode holding the TriggerRegistration is
        // linked after the builder's tail and made the new tail before rendering; other kinds use
        // Object.toString().
        switch (kind) {
            case 1 -> {
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 0);
                TriggerRegistration registration = (TriggerRegistration) target;
                ValueNode node = new ValueNode();
                ((ValueNode) builder.tail).next = node;
                builder.tail = node;
                node.value = registration;
                result = builder.toString();
            }
            default -> result = super.toString();
        }

        return result;
    }

    @Override
    public final void run() {
        int kind0 = kind;
        Object task = this.payload;
        switch (kind0) {
            case 0 -> {
                // Kind 0: payload is the ErrorReporter and target a TimedError whose retry count,
                // timeout and b value, cast to String, go to the reporter's sink.
                ErrorReporter reporter = (ErrorReporter) task;
                reporter.sink
                        .report(((TimedError) target).retryCount, ((TimedError) target).timeoutMillis, (String) ((TimedError) target).b);
            }
            case 1 -> {
                // Kind 1: payload is a Future that must already be done, since Futures.getDone
                // does not wait. A future that is not done throws IllegalStateException, which
                // goes to fail() like any other failure, and the return skips every registration
                // step.
                try {
                    Futures.getDone((Future) task);
                } catch (ExecutionException e) {
                    ((TriggerRegistration) target).fail(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((TriggerRegistration) target).fail(e);
                    return;
                }

                // Success path order: prepare the service, start the registration, clear
                // registered and set state 1, log the trigger URI, and commit last, after those
                // changes.
                TriggerRegistration registration = (TriggerRegistration) target;
                ((TriggerService) registration.service).prepare();
                registration.start();
                TriggerService service = (TriggerService) registration.service;
                service.registered = false;
                service.state = 1;
                ServiceLogger logger = service.logger();
                logger.info.logArg(((TriggerUri) registration.trigger).uri, "Successfully registered trigger URI");
                ((TriggerService) registration.service).commit();
            }
            // Kinds 2 and 5 do the same thing.
            case 2 -> ((Dialog) task).show();
            case 3 -> {
                WifiScanner scanner = (WifiScanner) target;
                ScanProgress host = scanner.host;
                // Kind 3: target's host holds the activity and its progress dialog; when the
                // activity is finishing, the list is ignored and the dialog is not dismissed.
                if (!((WhoUseWiFiActivity) host.activity).isFinishing()) {
                    ((WhoUseWiFiActivity) host.activity).lastScanTime = System.currentTimeMillis();
                    long ls_time = ((WhoUseWiFiActivity) host.activity).lastScanTime;
                    Iterator iter = ((List) task).iterator();

                    while (iter.hasNext()) {
                        HostInfo deviceResult = (HostInfo) iter.next();
                        // The UnKnown placeholders are always overwritten by the next three lines,
                        // so null fields from a result stay null here, unlike kind 9.
                        HostInfo unknownHost = new HostInfo();
                        unknownHost.vendor = "UnKnown";
                        unknownHost.ip = "UnKnown";
                        unknownHost.mac = "UnKnown";
                        unknownHost.vendor = deviceResult.vendor;
                        unknownHost.ip = deviceResult.ip;
                        unknownHost.mac = deviceResult.mac;
                        ((WhoUseWiFiActivity) host.activity).unknownHosts.add(unknownHost);
                    }

                    WhoUseWiFiActivity activity = (WhoUseWiFiActivity) host.activity;
                    // unknownHosts is not cleared here, so each delivery sets a new adapter over
                    // the whole list, with earlier results kept and new ones appended after them.
                    activity.hostsRecyclerView.setAdapter(
                            new HostListAdapter(activity, activity.unknownHosts, 0));
                    ((ProgressDialog) host.dialog).dismiss();
                }
            }
            case 4 -> {
                try {
                    // Kinds 4 and 10 are identical: payload is a host or IP string probed with
                    // isReachable using the scanner's timeoutMs. Both calls block, so this runs as
                    // worker-thread work.
                    InetAddress ip_host = InetAddress.getByName((String) task);
                    // The interrupt check runs first so a cancelled worker skips the slow probe;
                    // isInterrupted only reads the flag.
                    if (!Thread.currentThread().isInterrupted()
                            && ip_host.isReachable(((WifiScanner) target).timeoutMs)) {
                        HostInfo d = new HostInfo();
                        d.ip = (String) task;
                        d.vendor = ip_host.getHostName();
                        // Probes can add at the same time, so each addition holds the devices
                        // list's monitor.
                        synchronized (((WifiScanner) target).devices) {
                            ((WifiScanner) target).devices.add(d);
                        }
                    }

                } catch (Exception ex) {
                    // Any failure, such as an unknown host from getByName, is printed and that
                    // address is skipped.
                    ex.printStackTrace();
                }
            }
            case 5 -> ((Dialog) task).show();
            case 6 -> {
                // Kind 6: payload is a String array of which only index 1 is used; inserting at 0
                // keeps the newest result first.
                PingToolsActivity activity = (PingToolsActivity) target;
                activity.resultList.add(0, ((String[]) task)[1]);
                RecyclerView.Adapter hostAdapter =
                        new HostListAdapter(activity.hostActivity, activity.resultList, 1);
                activity.resultsView.setAdapter(hostAdapter);
                hostAdapter.notifyDataSetChanged();
            }
            case 7 -> {
                // Kind 7: payload is a scan Result. Non-null text opens ResultActivity with the
                // text under scanResult, and it is stored in history with today's date as
                // two-digit day, two-digit month and four-digit year.
                if (((Result) task).getText() != null) {
                    JobHost scanHost = (JobHost) target;
                    Intent scanIntent = new Intent((MainActivity) scanHost.activity, ResultActivity.class);
                    scanIntent.putExtra("scanResult", ((Result) task).getText());
                    String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    HistoryEntry model = new HistoryEntry(22);
                    model.text = ((Result) task).getText();
                    model.date = date;
                    ((MainActivity) scanHost.activity).dbHelper.insert(model);
                    ((MainActivity) scanHost.activity).startActivity(scanIntent);
                }

                // The feedback below runs even when the text is null. Preferences are re-read on
                // every scan, so changed toggles apply from the next result, and each key defaults
                // to off when absent.
                JobHost host = (JobHost) target;
                MainActivity activity = (MainActivity) host.activity;
                activity.preferences = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                if (activity.preferences.getBoolean("Vibrate", false)) {
                    ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE))
                            .vibrate(400L);
                }

                if (activity.preferences.getBoolean("Beep", false)) {
                    try {
                        // The previous scan's player is released before a new one takes its place.
                        if (activity.beepPlayer != null) {
                            activity.beepPlayer.release();
                        }
                        activity.beepPlayer = new MediaPlayer();
                        // Any failure to open, prepare or start the beep asset is only printed,
                        // and the copy step still runs.
                        AssetFileDescriptor assetFileDescriptor = activity.getAssets().openFd("beep.mp3");
                        activity.beepPlayer.setDataSource( assetFileDescriptor.getFileDescriptor() ,
                                         assetFileDescriptor.getStartOffset() ,
                                         assetFileDescriptor.getLength());
                        assetFileDescriptor.close();

                        activity.beepPlayer.prepare();
                        activity.beepPlayer.setVolume(1.0f, 1.0f);
                        activity.beepPlayer.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (activity.preferences.getBoolean("Copy", false)) {
                    ClipboardManager clipboard =
                            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is payload's string form from concatenation, not getText(),
                    // so it is whatever Result.toString() returns.
                    ClipData clip = ClipData.newPlainText("label", "" + task);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(
                                    activity,
                                    "Clipboard Copied!!",
                                    Toast.LENGTH_SHORT)
                            .show();
                }
            }
            case 8 -> {
                // Kind 8: target is a measurement-runtime TaskRunnable whose own target is the
                // SpeedTestActivity. Payload is a list where index 5 fills the host label and
                // index 3 the location label, so it needs at least six entries or get() throws
                // IndexOutOfBoundsException.
                app.measurement.runtime.TaskRunnable speedTest = (app.measurement.runtime.TaskRunnable) target;
                ((SpeedTestActivity) speedTest.target)
                        .hostText.setText((CharSequence) ((List) task).get(5));
                ((SpeedTestActivity) speedTest.target)
                        .locationText.setText((CharSequence) ((List) task).get(3));
            }
            case 9 -> {
                // Kind 9: like kind 3 but for WhoUseWiFiMainActivity. Null devices are skipped and
                // each null field keeps UnKnown, so a device with only an IP shows UnKnown vendor
                // and MAC.
                WifiScanner scanner = (WifiScanner) target;
                ScanProgress request = scanner.host;
                try {
                    if (!((WhoUseWiFiMainActivity) request.activity).isFinishing()) {
                        if (((List) task).size() > 0) {
                            Iterator iter = ((List) task).iterator();

                            while (iter.hasNext()) {
                                HostInfo device = (HostInfo) iter.next();
                                if (device != null) {
                                    HostInfo info = new HostInfo();
                                    info.ip = "UnKnown";
                                    info.mac = "UnKnown";
                                    info.vendor = "UnKnown";
                                    if (device.vendor != null) {
                                        info.vendor = device.vendor;
                                    }

                                    if (device.ip != null) {
                                        info.ip = device.ip;
                                    }

                                    if (device.mac != null) {
                                        info.mac = device.mac;
                                    }

                                    ((WhoUseWiFiMainActivity) request.activity).devices.add(info);
                                }
                            }
                        }

                        ((WhoUseWiFiMainActivity) request.activity).deviceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Because this is in finally, the progress dialog is dismissed on every path,
                    // finishing activity and exceptions included, but only while it is still
                    // showing.
                    if (((ProgressDialog) request.dialog).isShowing()) {
                        ((ProgressDialog) request.dialog).dismiss();
                    }

                }

            }
            case 10 -> {
                try {
                    InetAddress ip_host = InetAddress.getByName((String) task);
                    if (!Thread.currentThread().isInterrupted()
                            && ip_host.isReachable(((WifiScanner) target).timeoutMs)) {
                        HostInfo d = new HostInfo();
                        d.ip = (String) task;
                        d.vendor = ip_host.getHostName();
                        synchronized (((WifiScanner) target).devices) {
                            ((WifiScanner) target).devices.add(d);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            default -> {
                // Runs queued tasks; after 16 rounds hands itself back to the dispatcher when it asks for that
                int rounds = 0;
                BoundedDispatcher worker;
                TaskDispatcher dispatcher;
                // Each pass runs the current task, then takes the next one from the worker; a
                // throwing task goes to the coroutine exception handler, so one failure does not
                // end the loop.
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }

                    worker = (BoundedDispatcher) target;
                    AtomicIntegerFieldUpdater updater = BoundedDispatcher.workerCountUpdater;
                    Runnable next = worker.nextTask();
                    // An empty queue ends the run with no re-dispatch.
                    if (next == null) {
                        return;
                    }

                    payload = next;
                    // Example: rounds reaches 16 after the sixteenth task, and from then on every
                    // further task checks shouldDispatch until it returns true.
                    if (++rounds < 16) {
                        continue;
                    }

                    dispatcher = worker.dispatcher;
                    if (dispatcher.shouldDispatch()) {
                        break;
                    }
                }

                // On yield, this same runnable, already holding the next task in payload, goes
                // back to the dispatcher, so that task runs on the next dispatch instead of being
                // dropped.
                dispatcher.dispatch(worker, this);
            }
        }

        return;
    }

    public final int kind;
    /**
     * Not final, because the default kind reuses it as the slot for the current queued task.
     */
    public Object payload;
    public final Object target;
}
