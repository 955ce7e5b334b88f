package speedtest.worker;

import java.net.InetAddress;

/**
 * Ping phase of the speed test: probes {@code host} {@code count} times, shows each round trip in
 * currentPing and leaves the mean round trip in finalPing (0 when no probe answered).
 */
public class PingTestThread extends Thread {

    public String host;
    public int count;
    public volatile double currentPing;
    public volatile double finalPing;
    public volatile boolean finished;

    @Override
    public void run() {
        try {
            InetAddress address = InetAddress.getByName(host);
            double total = 0;
            int answered = 0;
            for (int i = 0; i < count; i++) {
                long start = System.nanoTime();
                if (address.isReachable(2000)) {
                    currentPing = (System.nanoTime() - start) / 1e6;
                    total += currentPing;
                    answered++;
                }
            }
            if (answered > 0) {
                finalPing = total / answered;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }
}
