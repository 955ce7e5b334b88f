// Stand-in for the UMP (consent SDK) ConsentForm (also results.ResultData). The stand-in never
// builds one.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Consent form state as the app reads it. */
public class ConsentDialogForm {
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public boolean privacyOptions;
    public ConsentWebView webView;
    public Application application;
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityRef activityRef = new ActivityRef();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    /** Holds the activity that shows the form. */
    public static class ActivityRef {
        public Activity activity;
    }
}
