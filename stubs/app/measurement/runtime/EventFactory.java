// Stand-in for the Firebase Analytics measurement event converter.
package app.measurement.runtime;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;

import java.util.HashMap;

/** Converts between events and evaluator events. */
public class EventFactory {
    public static HashMap toParameterMap(Bundle bundle, boolean withArrays) {
        return new HashMap();
    }

    public static MeasurementEvent toEvent(c_2 event) {
        return new MeasurementEvent(event.a, new EventParams(), "app", 0L);
    }
}
