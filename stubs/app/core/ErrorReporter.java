// Stand-in for the Play Core asset-pack error reporter.
package app.core;

/** Sends errors to its sink. */
public class ErrorReporter {
    public ReportSink sink;
}
