/*
 * Drives SpeedTestActivity end to end against a local SpeedTestServer, checks the error shown when
 * no server answers, and pins the speed-to-angle mapping of the gauge. A TextWatcher on the header
 * records each phase name and counts needle rotations while idleUntil pumps the main looper and
 * waits for background work. The first test points the app's HTTPS traffic at the local server by
 * swapping the process-wide default SSL socket factory, and restores it in finally. That restore
 * keeps the swap from reaching other tests.
 */
package com.lorlator.auto.wifi.connect.manager.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import speedtest.server.SpeedTestServer;

/** Speed test: a run against the stand-in server, the no-server error and the gauge bands. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SpeedTestTest {

    /**
     * Gives the local server a fresh working directory for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counted by the watcher that headers adds, and checked only after a full run.
     */
    private int needleTurns;

    private List<String> headers(SpeedTestActivity activity) {
        List<String> seen = new ArrayList<>();
        // The list fills live as the header changes; each change also counts a needle turn when
        // the bar image is currently animating a rotation.
        activity.headerText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
                if (activity.findViewById(R.id.barImageView).getAnimation() instanceof RotateAnimation) {
                    needleTurns++;
                }
            }
        });
        return seen;
    }

    private static void idleUntil(SpeedTestActivity activity, String header, String button) throws Exception {
        // 600 rounds with a 50 ms sleep give roughly 30 seconds before the AssertionError; the
        // sleep lets the background measuring threads advance between looper idles.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            // Header and button must match in the same round, so a header alone reaching the
            // target is not enough.
            if (header.equals(activity.headerText.getText().toString())
                    && button.equals(activity.startButton.getText().toString())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("header stayed " + activity.headerText.getText());
    }

    private static double number(TextView view, String unit) {
        String text = view.getText().toString();
        assertTrue(text, text.endsWith(" " + unit));
        // Strips the unit and its leading space; "12.5 Mbps" loses 5 characters and parses as
        // 12.5.
        return Double.parseDouble(text.substring(0, text.length() - unit.length() - 1));
    }

    @Test
    public void startMeasuresAgainstStandInServer() throws Exception {
        // The server listens on the port from the app's own config URL, so the app connects to it
        // without any change.
        int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.speedtest_config_url)).getPort();
        SpeedTestServer server = new SpeedTestServer(port, folder.newFolder());
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Makes every HTTPS connection trust the local server's certificate; the old factory is
        // kept so finally can put it back.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext.getSocketFactory());
        try {
            SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
            List<String> seen = headers(activity);
            activity.startButton.performClick();
            // The button is disabled as soon as the test starts, before any looper work runs.
            assertFalse(activity.startButton.isEnabled());
            // The run is complete once the header returns to the app name and the button offers a
            // restart.
            idleUntil(activity, activity.getString(R.string.app_name), "Restart Test");

            // distinct collapses repeated headers from the same phase, so this checks the order of
            // the first four phases.
            assertEquals(List.of("Selecting best server", "PING", "DOWNLOAD", "UPLOAD"),
                    seen.stream().distinct().limit(4).collect(Collectors.toList()));
            assertTrue(activity.startButton.isEnabled());
            assertEquals("Local stand-in server", activity.hostText.getText().toString());
            assertEquals("This machine", activity.locationText.getText().toString());
            // Ping is only checked for its "ms" format, since it can legitimately round to zero.
            number(activity.pingText, "ms");
            assertTrue(number(activity.downloadText, "Mbps") > 0);
            assertTrue(number(activity.uploadText, "Mbps") > 0);
            // Proves that the upload phase really sent bytes to the server, not just that a number
            // was shown.
            assertTrue(server.uploadedBytes.get() > 0);
            assertTrue(needleTurns > 0);

            // The result dialog must repeat the numbers shown on the main screen.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.downloadText.getText().toString(),
                    ((TextView) dialog.findViewById(R.id.rdownload)).getText().toString());
            assertEquals(activity.uploadText.getText().toString(),
                    ((TextView) dialog.findViewById(R.id.rupload)).getText().toString());
            assertEquals("SERVER : Local stand-in server",
                    ((TextView) dialog.findViewById(R.id.thostingname)).getText().toString());
            assertTrue(((TextView) dialog.findViewById(R.id.timeview)).getText().length() > 0);
            assertTrue(((TextView) dialog.findViewById(R.id.dateview)).getText().length() > 0);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
            // Stopped after the factory is restored, so the port is freed even when an assertion
            // fails.
            server.stop();
        }
    }

    @Test
    public void noReachableServerShowsServerUrlError() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.startButton.performClick();
        // With no server running, the run stops on this error while the button still reads
        // Running.
        idleUntil(activity, "Error: Server URL is null", "Running");
        assertFalse(activity.startButton.isEnabled());
    }

    @Test
    public void speedToAngleFollowsTheGaugeBands() {
        // Rising speeds turn the needle further, up to 240 at 100 Mbps; 0.5 and 1 giving 15 and 30
        // show a linear first band.
        assertEquals(15, SpeedTestActivity.speedToAngle(0.5));
        assertEquals(30, SpeedTestActivity.speedToAngle(1));
        assertEquals(60, SpeedTestActivity.speedToAngle(5));
        assertEquals(120, SpeedTestActivity.speedToAngle(20));
        assertEquals(165, SpeedTestActivity.speedToAngle(40));
        assertEquals(210, SpeedTestActivity.speedToAngle(75));
        assertEquals(240, SpeedTestActivity.speedToAngle(100));
        // Speeds beyond the gauge's top band map back to 0.
        assertEquals(0, SpeedTestActivity.speedToAngle(150));
    }
}
