// Stand-in for the GMS ads unhandled audio format error.
package com.google.android.gms.internal.ads;

/** The format cannot be processed. */
public class py extends Exception {
    public py(ay format) {
        super("Unhandled format");
    }
}
