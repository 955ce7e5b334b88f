package speedtest.worker;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Upload phase of the speed test: posts blocks of random bytes to the server's upload URL until
 * the time budget is spent. Speeds are in Mbps.
 */
public class UploadTestThread extends Thread {

    // Seconds spent uploading, and the size of one posted block.
    static final int BUDGET_SECONDS = 3;
    static final int BLOCK_BYTES = 256 * 1024;

    public String url;
    public volatile boolean finished;
    public volatile double finalSpeed;
    volatile long startTime;
    volatile long uploadedBytes;

    /** Rounds a speed to two decimals. */
    public static double round(double speed) {
        return Math.round(speed * 100) / 100.0;
    }

    /** The speed so far, from the bytes sent and the time since the start. */
    public double currentSpeed() {
        double seconds = (System.currentTimeMillis() - startTime) / 1000.0;
        return startTime == 0 || seconds <= 0 ? 0 : uploadedBytes * 8 / 1e6 / seconds;
    }

    @Override
    public void run() {
        byte[] block = new byte[BLOCK_BYTES];
        new Random().nextBytes(block);
        startTime = System.currentTimeMillis();
        try {
            while (System.currentTimeMillis() - startTime < BUDGET_SECONDS * 1000L) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(block.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(block);
                }
                try (InputStream in = connection.getInputStream()) {
                    while (in.read() != -1) {
                    }
                } finally {
                    connection.disconnect();
                }
                uploadedBytes += block.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finalSpeed = currentSpeed();
            finished = true;
        }
    }
}
