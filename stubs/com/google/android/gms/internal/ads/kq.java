// Stand-in for the GMS triple holder the Firebase evaluator keeps its events in.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** Original event (F), edited event (D) and created events (E). */
public class kq {
    public Object D;
    public Object E = new ArrayList();
    public Object F;
}
