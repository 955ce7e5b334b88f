// Stand-in for the Firebase Analytics evaluator error of gms.internal.measurement.
package com.google.android.gms.internal.measurement;

/** Evaluation failed. */
public class k0_2 extends Exception {
}
