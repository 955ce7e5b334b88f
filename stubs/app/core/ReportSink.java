// Stand-in for the Play Core asset-pack error report sink.
package app.core;

/** Receives error reports. */
public class ReportSink {
    public void report(int retryCount, long timeoutMillis, String detail) {
    }
}
