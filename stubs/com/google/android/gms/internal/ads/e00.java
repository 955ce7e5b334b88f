// Stand-in for the GMS ads Sonic speed/pitch processor (ExoPlayer Sonic); it passes audio through
// unchanged.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** Input frames j (k of them) become output frames l (m of them). */
public class e00 {
    public final int b;
    public final float c;
    public final float d;
    public final float e;
    public final int h;
    public short[] j;
    public int k;
    public short[] l;
    public int m;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public int t;
    public int u;
    public int v;
    public double w;

    public e00(float speed, float pitch, int inputRate, int channels, int outputRate) {
        this.b = channels;
        this.c = speed;
        this.d = pitch;
        this.e = (float) inputRate / outputRate;
        this.h = inputRate / 65 * 2;
        this.j = new short[h * channels];
        this.l = new short[h * channels];
    }

    /** The buffer, grown to hold needed more frames after the first frames. */
    public short[] f(short[] buffer, int frames, int needed) {
        int capacity = buffer.length / b;
        return frames + needed <= capacity ? buffer : Arrays.copyOf(buffer, (capacity * 3 / 2 + needed) * b);
    }

    /** Moves all input frames to the output. */
    public void e() {
        l = f(l, m, k);
        System.arraycopy(j, 0, l, m * b, k * b);
        m += k;
        k = 0;
    }
}
