// Stand-in for the Firebase Analytics measurement config store (configs and cached evaluators).
package app.measurement.runtime;

import androidx.collection.ArrayMap;

import java.util.HashMap;

/** Configs per key and their cached evaluators. */
public class AppDatabase {
    public final ArrayMap configs = new ArrayMap();
    public final HashMap evaluatorCache = new HashMap();
}
