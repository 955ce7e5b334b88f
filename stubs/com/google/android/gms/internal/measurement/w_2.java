// Stand-in for the Firebase Analytics event evaluator (EES) of gms.internal.measurement.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.kq;

/** Evaluates an event; never applies. */
public class w_2 {
    public final kq c = new kq();

    public boolean b(c_2 event) throws k0_2 {
        return false;
    }
}
