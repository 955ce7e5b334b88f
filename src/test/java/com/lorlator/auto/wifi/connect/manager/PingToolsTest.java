/*
 * Drives the ping screen through its start button and checks what it lists and what it stores.
 * Both ping helpers set up the activity, fill in the host, a count of 3 and a timeout of 1, then
 * click start. The overload that takes a controller lets a test seed preferences before setup runs
 * onCreate. A real ping runs in the activity's pingTask, so the successful runs call finish before
 * reading results, while the refusal tests read the latest toast straight after the click.
 */
package com.lorlator.auto.wifi.connect.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Ping screen: the system ping on loopback, and the two refusals. */
@RunWith(RobolectricTestRunner.class)
public class PingToolsTest {

    private PingToolsActivity ping(String host) {
        return ping(Robolectric.buildActivity(PingToolsActivity.class), host);
    }

    /**
     * setup() takes the activity through create, start and resume, so the input views exist before
     * they are filled.
     */
    private PingToolsActivity ping(ActivityController<PingToolsActivity> controller, String host) {
        PingToolsActivity activity = controller.setup().get();
        activity.hostInput.setText(host);
        activity.countInput.setText("3");
        activity.timeoutInput.setText("1");
        activity.findViewById(R.id.pingStart).performClick();
        return activity;
    }

    @Test
    public void pingShowsLinesNewestFirstAndRemembersHost() throws Exception {
        PingToolsActivity activity = ping("127.0.0.1");
        finish(activity);
        int lines = activity.resultList.size();
        assertTrue(activity.resultList.get(0).startsWith("rtt "));
        assertTrue(activity.resultList.get(lines - 1).startsWith("PING 127.0.0.1"));
        assertEquals(3, activity.resultList.stream().filter(l -> l.contains("bytes from 127.0.0.1")).count());
        RecyclerView.ViewHolder top = activity.resultsView.findViewHolderForAdapterPosition(0);
        assertEquals(activity.resultList.get(0), ((TextView) top.itemView.findViewById(R.id.tv1)).getText().toString());
        // The top row is numbered with the total line count, so numbering runs down from #lines at
        // the top to #1 for the header.
        assertEquals("#" + lines, ((TextView) top.itemView.findViewById(R.id.tv2)).getText().toString());
        // The host just pinged becomes the first suggestion in the autocomplete adapter.
        assertEquals("127.0.0.1", activity.hostInput.getAdapter().getItem(0));
    }

    @Test
    public void hostInsideASavedOneIsStillRemembered() throws Exception {
        ActivityController<PingToolsActivity> controller = Robolectric.buildActivity(PingToolsActivity.class);
        // Seeding through controller.get() before setup puts the saved list in place before
        // onCreate reads it.
        controller.get().getPreferences(Context.MODE_PRIVATE).edit().putString("ping", "127.0.0.10").commit();
        PingToolsActivity activity = ping(controller, "127.0.0.1");
        finish(activity);
        assertEquals("127.0.0.10,127.0.0.1", activity.getPreferences(Context.MODE_PRIVATE).getString("ping", null));
        // the new host went into the suggestions and the ping ran
        assertEquals(AsyncTask.Status.FINISHED, activity.pingTask.getStatus());
    }

    /**
     * Polls for up to 20 seconds. Each round sleeps 50 ms for the worker thread, then runs
     * main-looper work due within 100 ms so posted progress and completion callbacks reach the
     * list. On timeout it returns quietly, and the caller's assertions fail instead.
     */
    private static void finish(PingToolsActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (activity.pingTask.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void emptyHostIsRefused() {
        // A host made only of spaces is treated as empty.
        ping("  ");
        assertEquals("Please Enter Valid Host", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineIsRefused() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen refuses even a loopback host.
        shadowOf(cm).setActiveNetworkInfo(null);
        ping("127.0.0.1");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
