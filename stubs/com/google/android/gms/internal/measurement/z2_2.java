// Stand-in for the Firebase Analytics evaluator config of gms.internal.measurement.
package com.google.android.gms.internal.measurement;

/** An evaluator config; empty. */
public class z2_2 {
    public int p() {
        return 0;
    }
}
