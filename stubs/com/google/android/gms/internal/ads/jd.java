// Stand-in for the GMS binder proxy base (com.google.android.gms.internal.ads.jd).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy over a remote binder with its interface descriptor. */
public class jd implements IInterface {
    public final IBinder binder;

    public jd(IBinder binder, String descriptor, int code) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
