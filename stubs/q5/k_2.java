// Stand-in for the UMP (consent SDK) form load call (obfuscated q5.k_2). No form is available.
package q5;

import app.callbacks.ResultCallback;
import services.ErrorResult;

/** a(success, failure) loads a form; the stand-in reports that none is available. */
public class k_2 {
    public void a(Object onLoaded, ResultCallback onFailed) {
        onFailed.onResult(new ErrorResult(3, "No available form can be built."));
    }
}
