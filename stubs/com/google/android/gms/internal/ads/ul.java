// Stand-in for the Google Mobile Ads internal native-ad listener wrapper (obfuscated ul).
package com.google.android.gms.internal.ads;

/** Wraps the app's native-ad listener. */
public class ul {
    public final int kind;
    public final Object listener;

    public ul(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
