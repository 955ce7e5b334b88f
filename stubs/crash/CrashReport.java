// Stand-in for the Firebase Crashlytics crash report.
package crash;

/** One crash report. */
public class CrashReport {
    public String reportId;
}
