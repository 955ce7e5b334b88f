/*
 * Runnable that picks one of fourteen branches by kind. The branches cover measurement event
 * filtering and rule evaluation, remote measurement service calls, pack state updates, a rating
 * dialog, crash report sending with a backoff delay, and a complete network speed test. Three
 * untyped slots, target, primary and secondary, carry each branch's inputs. The constructor chosen
 * decides which argument lands in which slot, so a caller must pair the kind with the slot order
 * that branch casts from. Most branches run once and return, but the speed test branch holds its
 * thread in polling loops until its worker threads finish.
 */
package app.measurement.runtime;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import binding.ViewAttacher;
import callables.ModeCallable;
import androidx.collection.ArrayMap;
import com.google.android.gms.internal.ads.kq;
import com.google.android.play.core.assetpacks.bs;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;
import java.util.Objects;
import completion.CompletionSource;
import crash.CrashReport;
import packs.ListenerRegistry;
import packs.PackDispatcher;
import packs.PackStateStore;
import packs.PackStatusHandler;
import app.core.WifiScanController;
import app.listeners.RatingStarListener;
import reporting.ReportSender;
import runners.DispatchRunnable;
import speedtest.ui.DownloadProgressUpdater;
import speedtest.ui.PingProgressUpdater;
import speedtest.ui.SpeedTestStatusUpdater;
import speedtest.ui.SpeedTestThread;
import speedtest.ui.UploadProgressUpdater;
import speedtest.worker.DownloadTestThread;
import speedtest.worker.PingTestThread;
import speedtest.worker.UploadTestThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small tasks, selected by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 12 have explicit cases, and any other value,
     * including the 13 set by the SpeedTestActivity constructor, runs the speed test branch.
     */
    public int kind;
    /**
     * Main object the branch acts on; its type depends on kind and on which constructor filled it.
     */
    public final Object target;
    /**
     * Branch input cast to whatever type that kind expects; a mismatch between kind and slot
     * contents fails with ClassCastException.
     */
    public final Object primary;
    /**
     * The only slot that is not final; the SpeedTestActivity constructor leaves it null.
     */
    public Object secondary;

    /**
     * Used by kind 0: target is the EventProcessor, primary the event and secondary the
     * UploadRequest. It may rename the event, then runs it through a cached evaluator for the
     * request's config key. It dispatches the original or an edited copy, plus any created events.
     * Every path ends in at least one dispatchEvent call.
     */
    private final void processEvent() {
        EventProcessor eventProcessor = (EventProcessor) this.target;
        MeasurementEvent event = (MeasurementEvent) this.primary;

        eventProcessor.getClass();

        // Only _cmp events with a non-empty bundle are checked. One whose _cis names either
        // referrer source is logged as filtered and replaced by a _cmpx event with the same
        // params, origin and timestamp.
        if ("_cmp".equals(event.name) && event.params != null && event.params.bundle.size() != 0) {
            String stringExtra = event.params.bundle.getString("_cis");
            if ("referrer broadcast".equals(stringExtra) || "referrer API".equals(stringExtra)) {
                eventProcessor.service.logger().info.logArg(event.toString(), "Event has been filtered ");
                event = new MeasurementEvent("_cmpx", event.params, event.origin, event.timestamp);
            }
        }

        // Read after the rename, so a filtered event is evaluated and logged as _cmpx.
        String str = event.name;
        EventProcessor eventProcessor2 = (EventProcessor) this.target;
        UploadRequest uploadRequest = (UploadRequest) this.secondary;
        MeasurementService measurementService = eventProcessor2.service;

        AppDatabase database = measurementService.database;
        EventFactory eventStore = measurementService.eventFactory;
        MeasurementService.ensureInitialized(database);

        String str2 = uploadRequest.configKey;
        // With an empty config key no lookup is made, and the event goes straight to the plain
        // dispatch at the end.
        boolean isEmpty = TextUtils.isEmpty(str2);

        com.google.android.gms.internal.measurement.w_2 evaluator = null;
        if (!isEmpty) {
            ArrayMap configs = database.configs;
            com.google.android.gms.internal.measurement.z2_2 config = (com.google.android.gms.internal.measurement.z2_2) configs.getOrDefault(str2, null);
            // A missing config, or one whose p() returns 0, also falls through to the plain
            // dispatch.
            if (config != null && config.p() != 0) {
                String str3 = uploadRequest.configKey;
                measurementService.logger().debug.logArg(str3, "EES config found for");
                AppDatabase database2 = measurementService.database;
                MeasurementService.ensureInitialized(database2);
                if (!TextUtils.isEmpty(str3)) {
                    // Looked up in the database's evaluator cache under the same config key; a
                    // miss leaves it null, which logs "not loaded" and falls through.
                    evaluator = (com.google.android.gms.internal.measurement.w_2) database2.evaluatorCache.get(str3);
                }
                if (evaluator != null) {
                    boolean applied = false;
                    try {
                        MeasurementService.ensureInitialized(eventStore);
                        // The event's bundle is turned into a parameter map that becomes part of
                        // the evaluator input.
                        HashMap parameters = EventFactory.toParameterMap(event.params.copyBundle(), true);
                        // G is given the name and both EventNames arrays; when it returns null,
                        // the event is evaluated under its own name.
                        String evaluateEvent = com.google.android.gms.internal.play_billing.e3_2.G(str, EventNames.sourceNames, EventNames.targetNames);
                        if (evaluateEvent == null) {
                            evaluateEvent = str;
                        }
                        applied = evaluator.b(new com.google.android.gms.internal.measurement.c_2(evaluateEvent, event.timestamp, parameters));
                    } catch (com.google.android.gms.internal.measurement.k0_2 e) {
                        measurementService.logger().error.logArgs(uploadRequest.appId, str, "EES error. appId, eventName");
                    }
                    // When the evaluator was not applied, the original event is dispatched once
                    // and nothing else is sent.
                    if (!applied) {
                        measurementService.logger().debug.logArg(str, "EES was not applied to event");
                        eventProcessor2.dispatchEvent(event, uploadRequest);
                        return;
                    }
                    kq c = evaluator.c;
                    // The event counts as edited when D and F of the evaluator's c differ. In that
                    // case the event built from D is dispatched in place of the original;
                    // otherwise the original goes out.
                    boolean edited = !((com.google.android.gms.internal.measurement.c_2) c.D)
                            .equals((com.google.android.gms.internal.measurement.c_2) c.F);
                    kq kqVar = evaluator.c;
                    if (edited) {
                        measurementService.logger().debug.logArg(str, "EES edited event");
                        MeasurementService.ensureInitialized(eventStore);
                        eventProcessor2.dispatchEvent(EventFactory.toEvent((com.google.android.gms.internal.measurement.c_2) kqVar.D), uploadRequest);
                    } else {
                        eventProcessor2.dispatchEvent(event, uploadRequest);
                    }
                    // Every entry of E is converted and dispatched after the main event, so one
                    // input can yield several dispatches, all with the same UploadRequest.
                    if (!((List) evaluator.c.E).isEmpty()) {
                        for (com.google.android.gms.internal.measurement.c_2 createdEvent : (List<com.google.android.gms.internal.measurement.c_2>) kqVar.E) {
                            measurementService.logger().debug.logArg(createdEvent.a, "EES logging created event");
                            MeasurementService.ensureInitialized(eventStore);
                            eventProcessor2.dispatchEvent(EventFactory.toEvent(createdEvent), uploadRequest);
                        }
                    }
                    return;
                }
                measurementService.logger().debug.logArg(str3, "EES not loaded for");
            }
        }
        // Reached when there is no config key, no usable config or no cached evaluator.
        eventProcessor2.dispatchEvent(event, uploadRequest);
    }

    /**
     * Runs on whatever thread calls it. Only kind chooses the branch, and each case documents
     * which slot holds what.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 7: target holds the JobParameters, primary the JobHost and secondary the
            // logger. After logging, the host's activity is cast through Context to JobCallback to
            // finish the job, so that activity must implement JobCallback.
            case 7: {
                JobHost jobHost = (JobHost) this.primary;
                ServiceLogger logger = (ServiceLogger) this.secondary;
                JobParameters parameters = (JobParameters) this.target;
                logger.debug.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) (Context) jobHost.activity).finishJob(parameters);
                return;
            }
            // Kind 5 fetches the app instance id for the UploadRequest in secondary and replies to
            // the receiver in primary. The finally block always sends s1, so the receiver gets
            // null when consent is denied, when the service is missing or when the remote call
            // throws.
            case 5: {
                com.google.android.gms.internal.measurement.y0_2 receiver = (com.google.android.gms.internal.measurement.y0_2) this.primary;
                String s1 = null;
                try {
                    if (((AppMeasurementHost) this.target).settings().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AppMeasurementHost appMeasurementHost = (AppMeasurementHost) this.target;
                        ServiceInterface service = appMeasurementHost.service;
                        // This early return still runs the finally block, so the receiver is sent
                        // null.
                        if (service == null) {
                            appMeasurementHost.logger().error.log("Failed to get app instance id");
                            return;
                        }
                        Objects.requireNonNull((UploadRequest) this.secondary);
                        s1 = service.getAppInstanceId((UploadRequest) this.secondary);
                        // A null id is not stored, leaving the earlier identity and setting in
                        // place, but onServiceCallComplete still runs.
                        if (s1 != null) {
                            ((AppMeasurementHost) this.target).identity().setAppInstanceId(s1);
                            ((AppMeasurementHost) this.target).settings().appInstanceId.set(s1);
                        }
                        ((AppMeasurementHost) this.target).onServiceCallComplete();
                    } else {
                        ((AppMeasurementHost) this.target).logger().warn.log("Analytics storage consent denied; will not get app instance id");
                        ((AppMeasurementHost) this.target).identity().setAppInstanceId((String) null);
                        ((AppMeasurementHost) this.target).settings().appInstanceId.set((String) null);
                    }
                } catch (RemoteException e) {
                    ((AppMeasurementHost) this.target).logger().error.logArg(e, "Failed to get app instance id");
                } finally {
                    ((AppMeasurementHost) this.target).resultDispatcher().sendString(s1, receiver);
                }
                return;
            }
            // Kind 8: with a non-null view in secondary, target.getClass() is called, which throws
            // NullPointerException if target is null; either way the branch returns.
            case 8:
                if (((View) this.secondary) != null) {
                    ((ViewAttacher) this.target).getClass();
                    return;
                }
                return;
            // Kind 10: the pack state store runs ModeCallable mode 16 on the bundle in secondary.
            // Only a true result posts a DispatchRunnable with code 27 and the target to the
            // listener registry's handler, and then calls dispatch on the provided dispatcher.
            case 10: {
                PackStatusHandler statusHandler = (PackStatusHandler) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                bs bsVar = (bs) this.target;
                PackStateStore stateStore = statusHandler.stateStore;
                stateStore.getClass();
                if (((Boolean) stateStore.execute(new ModeCallable(stateStore, 16, bundle))).booleanValue()) {
                    ListenerRegistry listeners = statusHandler.listeners;
                    listeners.getClass();
                    listeners.handler.post(new DispatchRunnable(listeners, 27, bsVar));
                    ((PackDispatcher) statusHandler.dispatcherProvider.get()).dispatch();
                    return;
                }
                return;
            }
            // Kind 9 mirrors kind 10 with WifiScanController as primary. It makes the same mode 16
            // check on the bundle, then posts a DispatchRunnable with code 25 on the controller's
            // own handler and dispatches.
            case 9: {
                WifiScanController wifiScanController = (WifiScanController) this.primary;
                Bundle bundle2 = (Bundle) this.secondary;
                bs bsVar2 = (bs) this.target;
                PackStateStore stateStore2 = wifiScanController.stateStore;
                stateStore2.getClass();
                if (((Boolean) stateStore2.execute(new ModeCallable(stateStore2, 16, bundle2))).booleanValue()) {
                    // The runnable is only queued on the handler, while dispatch() runs right away
                    // on this thread.
                    wifiScanController.handler.post(new DispatchRunnable(wifiScanController, 25, bsVar2));
                    ((PackDispatcher) wifiScanController.dispatcherProvider.get()).dispatch();
                    return;
                }
                return;
            }
            // Kind 6 sends the default event parameters Bundle in primary to the remote service
            // for the UploadRequest in secondary. A missing service or a RemoteException is only
            // logged, and the parameters are not sent.
            case 6: {
                AppMeasurementHost appMeasurementHost2 = (AppMeasurementHost) this.target;
                ServiceInterface service2 = appMeasurementHost2.service;
                if (service2 == null) {
                    appMeasurementHost2.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    // The catch covers only RemoteException, so a null request throws
                    // NullPointerException out of run() before any remote call.
                    Objects.requireNonNull((UploadRequest) this.secondary);
                    service2.setDefaultEventParameters((Bundle) this.primary, (UploadRequest) this.secondary);
                    return;
                } catch (RemoteException e2) {
                    ((AppMeasurementHost) this.target).logger().error.logArg(e2, "Failed to send default event parameters to service");
                    return;
                }
            }
            // Kind 1: ensureStarted runs before handleEvent; primary is the event, and the String
            // in secondary is passed along with it.
            case 1:
                ((EventProcessor) this.target).service.ensureStarted();
                ((EventProcessor) this.target).service.handleEvent((MeasurementEvent) this.primary, (String) this.secondary);
                return;
            // Kind 3 reports the batch record in target for the request in secondary. With no
            // service the update is discarded, and a RemoteException is logged with the record's
            // rowId.
            case 3: {
                AppMeasurementHost appMeasurementHost3 = (AppMeasurementHost) this.primary;
                UploadRequest uploadRequest = (UploadRequest) this.secondary;
                BatchRecord batchRecord = (BatchRecord) this.target;
                ServiceInterface service3 = appMeasurementHost3.service;
                if (service3 == null) {
                    appMeasurementHost3.logger().error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    service3.updateBatchStatus(uploadRequest, batchRecord);
                    appMeasurementHost3.onServiceCallComplete();
                    return;
                } catch (RemoteException e3) {
                    ServiceLogger logger = appMeasurementHost3.logger();
                    Long l = batchRecord.rowId;
                    logger.error.logArgs(l, e3, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            }
            // Kind 12 shows the rating dialog only when both Boolean flags in primary and
            // secondary are true; a null in either slot throws on unboxing.
            case 12:
                if (((Boolean) this.primary).booleanValue() && ((Boolean) this.secondary).booleanValue()) {
                    HomesActMain main = (HomesActMain) this.target;
                    int launchCount = HomesActMain.launchCount;
                    main.getClass();
                    Dialog dialog = new Dialog(main, R.style.s_permission);
                    dialog.setContentView(R.layout.activity_review_dialog);
                    // Lets the back key dismiss the dialog without a rating.
                    dialog.setCancelable(true);
                    ImageView star1 = (ImageView) dialog.findViewById(R.id.star1);
                    ImageView star2 = (ImageView) dialog.findViewById(R.id.star2);
                    ImageView star3 = (ImageView) dialog.findViewById(R.id.star3);
                    ImageView star4 = (ImageView) dialog.findViewById(R.id.star4);
                    ImageView star5 = (ImageView) dialog.findViewById(R.id.star5);
                    // All five listeners share the same star views and dialog and differ only by
                    // index, 0 for star1 up to 4 for star5.
                    star1.setOnClickListener(new RatingStarListener(main, star1, star2, star3, star4, star5, dialog, 0));
                    star2.setOnClickListener(new RatingStarListener(main, star1, star2, star3, star4, star5, dialog, 1));
                    star3.setOnClickListener(new RatingStarListener(main, star1, star2, star3, star4, star5, dialog, 2));
                    star4.setOnClickListener(new RatingStarListener(main, star1, star2, star3, star4, star5, dialog, 3));
                    star5.setOnClickListener(new RatingStarListener(main, star1, star2, star3, star4, star5, dialog, 4));
                    dialog.show();
                    return;
                }
                return;
            // Kind 4 works like kind 5 but hands its result through the AtomicReference in
            // primary. The id is written while holding the reference's monitor. Notify in finally
            // wakes a thread waiting on that reference after success, denial, a missing service or
            // a RemoteException.
            case 4: {
                AtomicReference atomicReference = (AtomicReference) this.primary;
                // Holding this monitor is required for notify(), which otherwise throws
                // IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        if (((AppMeasurementHost) this.target).settings().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            AppMeasurementHost appMeasurementHost4 = (AppMeasurementHost) this.target;
                            ServiceInterface service4 = appMeasurementHost4.service;
                            // With no service, the reference keeps whatever value it held before.
                            if (service4 == null) {
                                appMeasurementHost4.logger().error.log("Failed to get app instance id");
                            } else {
                                Objects.requireNonNull((UploadRequest) this.secondary);
                                ((AtomicReference) this.primary).set(service4.getAppInstanceId((UploadRequest) this.secondary));
                                // The value is read back from the reference, so a null reply is
                                // stored there but leaves identity and settings unchanged.
                                String str = (String) ((AtomicReference) this.primary).get();
                                if (str != null) {
                                    ((AppMeasurementHost) this.target).identity().setAppInstanceId(str);
                                    ((AppMeasurementHost) this.target).settings().appInstanceId.set(str);
                                }
                                ((AppMeasurementHost) this.target).onServiceCallComplete();
                            }
                        } else {
                            ((AppMeasurementHost) this.target).logger().warn.log("Analytics storage consent denied; will not get app instance id");
                            ((AppMeasurementHost) this.target).identity().setAppInstanceId((String) null);
                            ((AppMeasurementHost) this.target).settings().appInstanceId.set((String) null);
                            ((AtomicReference) this.primary).set((String) null);
                        }
                    } catch (RemoteException e4) {
                        ((AppMeasurementHost) this.target).logger().error.logArg(e4, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
            }
            // Kind 11 sends the crash report in primary with the completion source in secondary
            // and resets the attempt counter to 0. It then sleeps for a computed delay before
            // returning, holding the calling thread for up to an hour.
            case 11: {
                ((ReportSender) this.target).send((CrashReport) this.primary, (CompletionSource) this.secondary);
                ((AtomicInteger) ((ReportSender) this.target).retryState.attempts).set(0);
                // Base interval in milliseconds from the per-minute rate; for example, a rate of
                // 10 gives 6000 ms.
                double d = 60000.0d / ((ReportSender) this.target).ratePerMinute;
                double a = ((ReportSender) this.target).retryExponent();
                // Delay is backoffBase raised to the exponent, times that interval, capped at
                // 3600000 ms. With base 2 and exponent 3, 8 × 6000 = 48000 ms, which is logged as
                // 48.00 s.
                double min = Math.min(3600000.0d, Math.pow(((ReportSender) this.target).backoffBase, a) * d);
                // Locale.US keeps a dot as the decimal separator in the log text whatever the
                // device locale.
                Locale locale = Locale.US;
                String format = String.format(locale, "%.2f", new Object[]{Double.valueOf(min / 1000.0d)});
                String str2 = ((CrashReport) this.primary).reportId;
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                sb.append(format);
                sb.append(" s for report: ");
                sb.append(str2);
                // The message is always built but only written when the tag allows DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", sb.toString(), null);
                }
                try {
                    // The cast drops fractions of a millisecond; an interrupt only ends the wait
                    // early.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException e5) {
                    return;
                }
            }
            // Every kind without a case runs the speed test. It waits for the server list, chooses
            // the nearest unseen server, then runs ping, download and upload workers in turn while
            // posting progress to the UI thread. It sleeps in polling loops, so running it on the
            // UI thread would stall the updates it posts.
            default: {
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.target;
                // Status code 3 goes to the UI before waiting for the server list.
                speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 3));

                SpeedTestThread speedTestThread;
                // Polls every 100 ms until the server-list thread sets finished. There is no
                // timeout, and an interrupt only skips one sleep.
                while (true) {
                    speedTestThread = speedTestActivity.speedTestThread;
                    if (speedTestThread.finished) {
                        break;
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e6) {
                    }
                }

                HashMap serverUrls = speedTestThread.serverUrls;
                HashMap serverDetails = speedTestThread.serverDetails;
                double latitude = speedTestThread.latitude;
                double longitude = speedTestThread.longitude;
                // Starting bound for the nearest-distance search; any server closer than this
                // replaces it.
                double shortestDistance = 19349458.0d;
                // If no server qualifies, closestServer stays 0 and the lookups below use key 0.
                int closestServer = 0;
                for (Integer serverKey : (Set<Integer>) serverUrls.keySet()) {
                    int serverId = serverKey;
                    // Servers whose details entry 5 is already in seenItems are skipped. Entries 0
                    // and 1 are parsed as latitude and longitude, and a non-numeric string throws
                    // NumberFormatException. distanceTo gives metres from the device position.
                    if (!speedTestActivity.seenItems.contains(((List) serverDetails.get(serverId)).get(5))) {
                        Location location = new Location("Source");
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                        List details = (List) serverDetails.get(serverId);
                        Location location2 = new Location("Dest");
                        location2.setLatitude(Double.parseDouble((String) details.get(0)));
                        location2.setLongitude(Double.parseDouble((String) details.get(1)));
                        double distanceTo = location.distanceTo(location2);
                        // A strict comparison keeps the first server seen at a tied distance, in
                        // the map's iteration order.
                        if (shortestDistance > distanceTo) {
                            shortestDistance = distanceTo;
                            closestServer = serverId;
                        }
                    }
                }

                String serverUrl = (String) serverUrls.get(closestServer);
                // No URL for the chosen key posts status 4 and ends the branch.
                if (serverUrl != null) {

                    String replace = serverUrl.replace("http://", "https://");
                    List serverInfo = (List) serverDetails.get(closestServer);

                    // Missing details for the chosen server also post status 4.
                    if (serverInfo != null) {

                        // The server details go to an app.core.TaskRunnable with code 8 on the UI
                        // thread.
                        speedTestActivity.runOnUiThread(new app.core.TaskRunnable(this, serverInfo, 8));

                        speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 5));

                        ArrayList<Double> arrayList = new ArrayList<>();
                        ArrayList<Double> arrayList2 = new ArrayList<>();
                        ArrayList<Double> arrayList3 = new ArrayList<>();

                        Boolean bool = Boolean.FALSE;

                        // Details entry 6, with any :8080 removed, becomes the ping host; for
                        // example, srv:8080 becomes srv.
                        String str4 = ((String) serverInfo.get(6)).replace(":8080", "");

                        PingTestThread pingTestThread = new PingTestThread();
                        new HashMap<>();
                        pingTestThread.currentPing = 0.0;
                        pingTestThread.finalPing = 0.0;
                        pingTestThread.finished = false;
                        pingTestThread.host = str4;
                        // The ping worker is given a count of 3.
                        pingTestThread.count = 3;

                        if (replace != null) {
                            String str5 = replace.split("/")[replace.split("/").length - 1];
                            String replace2 = replace.replace(str5, "");

                            DownloadTestThread downloadTestThread = new DownloadTestThread();
                            downloadTestThread.startTime = 0L;
                            downloadTestThread.elapsedSeconds = 0.0;
                            downloadTestThread.downloadedBytes = 0;
                            downloadTestThread.finalSpeed = 0.0;
                            downloadTestThread.finished = false;
                            downloadTestThread.currentSpeed = 0.0;
                            // The download worker is configured with threadCount 8.
                            downloadTestThread.threadCount = 8;
                            downloadTestThread.connection = null;
                            downloadTestThread.baseUrl = replace2;

                            UploadTestThread uploadTestThread = new UploadTestThread();
                            uploadTestThread.finished = false;
                            uploadTestThread.finalSpeed = 0.0;
                            uploadTestThread.url = replace;

                            // bool means ping started, bool2 ping finished, bool3 download
                            // started, bool4 download finished, bool5 upload started and bool6
                            // upload finished; all begin FALSE.
                            Boolean bool2 = bool;
                            Boolean bool3 = bool2;
                            Boolean bool4 = bool3;
                            Boolean bool5 = bool4;
                            Boolean bool6 = bool5;

                            // Ping first, then download, then upload; each phase starts after the previous one finishes.
                            while (true) {
                                // Each worker starts once, guarded by its started flag. Download
                                // starts on the pass after ping is seen finished, and upload on
                                // the pass after download is seen finished.
                                if (!bool) {
                                    pingTestThread.start();
                                    bool = Boolean.TRUE;
                                }
                                if (bool2 && !bool3) {
                                    downloadTestThread.start();
                                    bool3 = Boolean.TRUE;
                                }
                                if (bool4 && !bool5) {
                                    uploadTestThread.start();
                                    bool5 = Boolean.TRUE;
                                }

                                // While ping runs, its current value is sampled and shown with
                                // status 6. Once it has finished, the final ping is re-posted on
                                // every later pass, or "Ping error..." is printed when it is 0.
                                if (bool2) {
                                    if (pingTestThread.finalPing == 0.0D) {
                                        System.out.println("Ping error...");
                                    } else {
                                        speedTestActivity.runOnUiThread(new PingProgressUpdater(this, pingTestThread, 0));
                                    }
                                } else {
                                    arrayList.add(Double.valueOf(pingTestThread.currentPing));
                                    speedTestActivity.runOnUiThread(new PingProgressUpdater(this, pingTestThread, 1));
                                    speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 6));
                                }

                                // Download is tracked only after ping finished. While it runs, its
                                // speed is sampled, converted with speedToAngle into the static
                                // lastProgressValue shared by all instances, and posted with
                                // status 0. After it finishes, a rounded final speed of 0 prints
                                // "Download error...".
                                if (bool2) {
                                    if (bool4) {
                                        if (DownloadTestThread.round(downloadTestThread.finalSpeed) == 0.0D) {
                                            System.out.println("Download error...");
                                        } else {
                                            speedTestActivity.runOnUiThread(new DownloadProgressUpdater(this, downloadTestThread, 0));
                                        }
                                    } else {
                                        double downloadSpeed = downloadTestThread.currentSpeed;
                                        arrayList2.add(Double.valueOf(downloadSpeed));
                                        speedTestActivity.getClass();
                                        SpeedTestActivity.lastProgressValue = SpeedTestActivity.speedToAngle(downloadSpeed);
                                        speedTestActivity.runOnUiThread(new DownloadProgressUpdater(this, downloadTestThread, 1));
                                        SpeedTestActivity.progressValue = SpeedTestActivity.lastProgressValue;
                                        speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 0));
                                    }
                                }

                                // Upload follows the same pattern once download finished, posting
                                // status 1 while running and the final result once bool6 is set.
                                if (bool4) {
                                    if (bool6) {
                                        if (UploadTestThread.round(uploadTestThread.finalSpeed) == 0.0D) {
                                            System.out.println("Upload error...");
                                        } else {
                                            speedTestActivity.runOnUiThread(new UploadProgressUpdater(this, uploadTestThread, 0));
                                        }
                                    } else {
                                        double uploadSpeed = uploadTestThread.currentSpeed();
                                        arrayList3.add(Double.valueOf(uploadSpeed));
                                        speedTestActivity.getClass();
                                        SpeedTestActivity.lastProgressValue = SpeedTestActivity.speedToAngle(uploadSpeed);
                                        speedTestActivity.runOnUiThread(new UploadProgressUpdater(this, uploadTestThread, 1));
                                        SpeedTestActivity.progressValue = SpeedTestActivity.lastProgressValue;
                                        speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 1));
                                    }
                                }

                                // The loop ends when the ping and download flags are set and the
                                // upload worker reports finished; status 2 is then posted.
                                if (bool2 && bool4 && uploadTestThread.finished) {
                                    speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 2));
                                    return;
                                }

                                // Finished flags are updated after the UI work, so a phase's final
                                // display happens on the pass after its worker ends.
                                if (pingTestThread.finished) {
                                    bool2 = Boolean.TRUE;
                                }
                                if (downloadTestThread.finished) {
                                    bool4 = Boolean.TRUE;
                                }
                                if (uploadTestThread.finished) {
                                    bool6 = Boolean.TRUE;
                                }

                                // Passes sleep 300 ms while ping is running and 100 ms otherwise.
                                if (bool && !bool2) {
                                    try {
                                        Thread.sleep(300L);
                                    } catch (InterruptedException e7) {
                                    }
                                } else {
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException e8) {
                                    }
                                }
                            }
                        }
                        return;
                    } else {
                        speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 4));
                    }
                } else {
                    speedTestActivity.runOnUiThread(new SpeedTestStatusUpdater(this, 4));
                    return;
                }
                return;
            }
            // Kind 2 writes a property after ensureStarted: a null value clears the property named
            // by the event, and any other value is stored, both for the UploadRequest in
            // secondary.
            case 2:
                ((EventProcessor) this.target).service.ensureStarted();
                if (((ServiceEvent) this.primary).value() == null) {
                    ((EventProcessor) this.target).service.clearProperty(((ServiceEvent) this.primary).name, (UploadRequest) this.secondary);
                    return;
                } else {
                    ((EventProcessor) this.target).service.storeProperty((ServiceEvent) this.primary, (UploadRequest) this.secondary);
                    return;
                }
            case 0:
                processEvent();
                return;
        }
    }

    /**
     * Builds a kind 11 task: sender as target, report as primary and completion source as
     * secondary.
     */
    public TaskRunnable(ReportSender reportSender, CrashReport report, CompletionSource completionSource) {
        this(reportSender, report, completionSource, 11);
    }

    /**
     * Slots are filled as target, primary, secondary from the first three arguments.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj3;
        this.target = obj;
    }

    /**
     * The argument order here is primary, secondary, target; only the first int is kept, as kind.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.target = obj3;
    }

    /**
     * Host as target, request as secondary and the extra object as primary, matching the slots
     * kinds 4, 5 and 6 read.
     */
    public TaskRunnable(AppMeasurementHost appMeasurementHost, UploadRequest uploadRequest, Object obj, int i) {
        this.kind = i;
        this.secondary = uploadRequest;
        this.primary = obj;
        this.target = appMeasurementHost;
    }

    /**
     * Sets kind 13, which has no case and so runs the speed test branch; primary holds the bar
     * image view and secondary stays null.
     */
    public TaskRunnable(SpeedTestActivity speedTestActivity) {
        this.kind = 13;
        this.target = speedTestActivity;
        this.primary = (ImageView) speedTestActivity.findViewById(R.id.barImageView);
    }
}
