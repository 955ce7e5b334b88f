// Stand-in for the GMS ads audio format (ExoPlayer AudioProcessor.AudioFormat).
package com.google.android.gms.internal.ads;

/** Sample rate (a), channel count (b) and encoding (c, 2 = 16-bit PCM). */
public class ay {
    public static final ay e = new ay(-1, -1, -1);
    public final int a;
    public final int b;
    public final int c;

    public ay(int sampleRate, int channels, int encoding) {
        this.a = sampleRate;
        this.b = channels;
        this.c = encoding;
    }
}
