// Stand-in for the GMS Api client key (com.google.android.gms.internal.ads.ks0).
package com.google.android.gms.internal.ads;

/** Identifies an API's client. */
public class ks0 {
    public ks0(int kind) {
    }
}
