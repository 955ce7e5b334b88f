// Stand-in for the Firebase Analytics evaluator event of gms.internal.measurement.
package com.google.android.gms.internal.measurement;

import java.util.Map;

/** An event as the evaluator sees it. */
public class c_2 {
    public final String a;

    public c_2(String name, long timestamp, Map params) {
        this.a = name;
    }
}
