/*
 * Wraps an IBinder together with a descriptor and code by handing all three to its superclass jd.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ll extends jd implements nl {
    public ll(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
