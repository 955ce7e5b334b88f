// Stand-in for a GMS ads binder interface (com.google.android.gms.internal.ads.nl).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** A remote ads interface. */
public interface nl extends IInterface {
}
