// Stand-in for a Play Core asset-pack service component (named ToolsController by the callers).
package app.core;

import inject.ProviderAdapter;

/** Asset-pack service component. */
public class ToolsController {
    public ToolsController(AppConfig config, ProviderAdapter first, ScanSession session, ResultHandler results,
            HistoryStore history, NotificationHelper notifications, PreferenceStore preferences,
            ErrorReporter errors, ReportSink sink) {
    }
}
