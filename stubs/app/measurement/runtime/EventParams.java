// Stand-in for the Firebase Analytics measurement event parameters (a Bundle holder).
package app.measurement.runtime;

import android.os.Bundle;

/** An event's parameters. */
public class EventParams {
    public final Bundle bundle = new Bundle();

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }
}
