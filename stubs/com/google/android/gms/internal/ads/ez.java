// Stand-in for the GMS ads audio processor interface (ExoPlayer AudioProcessor).
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Audio processor: configure (a), flush (b), reset (c), queue input (d), ended (f), end of
 * input (g), output (h), active (j). */
public interface ez {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    ay a(ay format) throws py;

    void b();

    void c();

    void d(ByteBuffer buffer);

    boolean f();

    void g();

    ByteBuffer h();

    boolean j();
}
