package speedtest.worker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download phase of the speed test: fetches the test files beside the server's upload URL one
 * after another until they are done or threadCount seconds have passed. Speeds are in Mbps.
 */
public class DownloadTestThread extends Thread {

    // Test files a speed-test server keeps beside upload.php.
    static final int[] SIZES = {350, 500, 750, 1000, 1500, 2000};

    public long startTime;
    public double elapsedSeconds;
    public int downloadedBytes;
    public volatile double finalSpeed;
    public volatile boolean finished;
    public volatile double currentSpeed;
    public int threadCount;
    public HttpURLConnection connection;
    public String baseUrl;

    /** Rounds a speed to two decimals. */
    public static double round(double speed) {
        return Math.round(speed * 100) / 100.0;
    }

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        byte[] buffer = new byte[16384];
        try {
            for (int size : SIZES) {
                connection = (HttpURLConnection) new URL(baseUrl + "random" + size + "x" + size + ".jpg").openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        downloadedBytes += n;
                        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;
                        currentSpeed = downloadedBytes * 8 / 1e6 / elapsedSeconds;
                        if (elapsedSeconds >= threadCount) {
                            break;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (elapsedSeconds >= threadCount) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;
            finalSpeed = elapsedSeconds > 0 ? downloadedBytes * 8 / 1e6 / elapsedSeconds : 0;
            finished = true;
        }
    }
}
