// Stand-in for the Firebase Analytics result receiver of gms.internal.measurement.
package com.google.android.gms.internal.measurement;

/** Receives a result. */
public class y0_2 {
}
