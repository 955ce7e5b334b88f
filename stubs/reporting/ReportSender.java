// Stand-in for the Firebase Crashlytics report sender with its rate limit.
package reporting;

import completion.CompletionSource;
import crash.CrashReport;

import java.util.concurrent.atomic.AtomicInteger;

/** Sends crash reports; sends nothing. */
public class ReportSender {
    public final RetryState retryState = new RetryState();
    public double ratePerMinute = 10;
    public double backoffBase = 2;

    public void send(CrashReport report, CompletionSource completion) {
    }

    public double retryExponent() {
        return 0;
    }

    /** Attempts made so far. */
    public static class RetryState {
        public Object attempts = new AtomicInteger();
    }
}
