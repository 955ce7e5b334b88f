// Stand-in for the GMS ads error with a code and a type (com.google.android.gms.internal.ads.cb1).
package com.google.android.gms.internal.ads;

/** An error code and its type text. */
public class cb1 extends Exception {
    public final String b;

    public cb1(int code, String type) {
        super(type);
        this.b = type;
    }
}
