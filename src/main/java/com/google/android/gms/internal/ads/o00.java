/*
 * Audio processor that rescales 16-bit sample streams by two rate factors, c and d, and can change
 * the sample rate, handing the per-sample work to an e00 instance. a() records a pending input and
 * output format, b() makes them current and builds or resets the e00, d() copies incoming samples
 * into it, g() pads and drains the tail, and h() hands back processed bytes. Fields n and o count
 * bytes in and out, and p records that g() has run. c() restores every field to its default, and
 * j() decides whether the processor has anything to do.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class o00 implements ez {

    /**
     * Requested output sample rate, where -1 (the value set by c()) means the output keeps the
     * input rate.
     */
    public int b;

    public float c;

    public float d;

    public ay e;

    public ay f;

    public ay g;

    public ay h;

    /**
     * Set by a() so that the next b() builds a fresh e00 instead of resetting the old one.
     */
    public boolean i;

    public e00 j;

    public ByteBuffer k;

    public ShortBuffer l;

    public ByteBuffer m;

    public long n;

    public long o;

    public boolean p;

    @Override // com.google.android.gms.internal.ads.ez
    public final ay a(ay format) throws py {
        // Only formats whose c field equals 2 are accepted; any other format is rejected with py.
        if (format.c == 2) {
            int sampleRate = this.b;
            if (sampleRate == -1) {
                sampleRate = format.a;
            }
            this.e = format;
            // The output keeps the input channel count. For example, with b at -1 and an input
            // rate of 44100, the output rate is also 44100.
            ay outputFormat = new ay(sampleRate, format.b, 2);
            this.f = outputFormat;
            this.i = true;
            return outputFormat;
        }
        throw new py(format);
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final void b() {
        if (j()) {
            ay inputFormat = this.e;
            this.g = inputFormat;
            this.h = this.f;
            if (this.i) {
                // The e00 is built from both rate factors, the input rate and channel count, and
                // the output rate.
                this.j = new e00(this.c, this.d, inputFormat.a, inputFormat.b, this.h.a);
            } else {
                // Reuse the existing processor, clearing its buffered state
                e00 sonic = this.j;
                if (sonic != null) {
                    sonic.k = 0;
                    sonic.m = 0;
                    sonic.o = 0;
                    sonic.p = 0;
                    sonic.q = 0;
                    sonic.r = 0;
                    sonic.s = 0;
                    sonic.t = 0;
                    sonic.u = 0;
                    sonic.v = 0;
                    sonic.w = 0.0d;
                }
            }
        }
        // Pending output, byte counters and the end flag are cleared whether or not the processor
        // is active.
        this.m = ez.a;
        this.n = 0L;
        this.o = 0L;
        this.p = false;
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final void c() {
        this.c = 1.0f;
        this.d = 1.0f;
        ay notSet = ay.e;
        this.e = notSet;
        this.f = notSet;
        this.g = notSet;
        this.h = notSet;
        ByteBuffer emptyBuffer = ez.a;
        this.k = emptyBuffer;
        this.l = emptyBuffer.asShortBuffer();
        this.m = emptyBuffer;
        this.b = -1;
        this.i = false;
        this.j = null;
        this.n = 0L;
        this.o = 0L;
        this.p = false;
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final void d(ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        e00 sonic = this.j;
        // Throws NullPointerException when no e00 exists, so b() must have run while j() was true
        // before any input arrives.
        sonic.getClass();
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        int remaining = byteBuffer.remaining();
        this.n += remaining;
        int channels = sonic.b;
        // Integer division drops a trailing partial frame. For example, 1001 shorts over 2
        // channels give 500 frames, so 1000 shorts are copied.
        int frames = shortBuffer.remaining() / channels;
        int samples = frames * channels;
        short[] inputBuffer = sonic.f(sonic.j, sonic.k, frames);
        sonic.j = inputBuffer;
        // (samples + samples) / 2 equals samples, and they are written after the k frames already
        // held.
        shortBuffer.get(inputBuffer, sonic.k * channels, (samples + samples) / 2);
        sonic.k += frames;
        sonic.e();
        // The short view reads independently of the byte buffer, so the byte position is advanced
        // by hand to mark all input as consumed.
        byteBuffer.position(byteBuffer.position() + remaining);
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final boolean f() {
        e00 sonic;
        // True only after g() has run and no e00 remains or its m frames of pending output have
        // reached zero.
        return this.p && ((sonic = this.j) == null || (sonic.m * sonic.b) + (sonic.m * sonic.b) == 0);
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final void g() {
        e00 sonic = this.j;
        if (sonic != null) {
            int inputFrames = sonic.k;
            // The expected output length is estimated from the unpadded input before padding is
            // added, and the + 0.5 before the int cast rounds it to the nearest frame.
            int expectedOutputFrames = sonic.m + (int) ((((double) (inputFrames - sonic.r)) / (sonic.c / sonic.d) + sonic.r + sonic.w + sonic.o) / (sonic.e * sonic.d) + 0.5d);
            sonic.w = 0.0d;
            // Pad the remaining input with silence so it gets fully processed
            int padding = sonic.h + sonic.h;
            sonic.j = sonic.f(sonic.j, inputFrames, padding + inputFrames);
            // Zeroes padding * b shorts directly after the existing k input frames.
            for (int index = 0; index < padding * sonic.b; index++) {
                sonic.j[sonic.b * inputFrames + index] = 0;
            }
            sonic.k += padding;
            sonic.e();
            // Caps the output at the estimate, so the added silence never lengthens the result.
            if (sonic.m > expectedOutputFrames) {
                sonic.m = expectedOutputFrames;
            }
            // Input and its related counters are cleared, since everything has been pushed
            // through.
            sonic.k = 0;
            sonic.r = 0;
            sonic.o = 0;
        }
        this.p = true;
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final ByteBuffer h() {
        e00 sonic = this.j;
        if (sonic != null) {
            int outputFrames = sonic.m;
            int channels = sonic.b;
            int samples = outputFrames * channels;
            // Two bytes per sample. For example, 100 stereo frames give 200 samples and 400 bytes.
            int outputBytes = samples + samples;
            if (outputBytes > 0) {
                // The buffer is reused when it is large enough; otherwise a direct buffer in
                // native byte order replaces it, together with its short view.
                if (this.k.capacity() < outputBytes) {
                    ByteBuffer order = ByteBuffer.allocateDirect(outputBytes).order(ByteOrder.nativeOrder());
                    this.k = order;
                    this.l = order.asShortBuffer();
                } else {
                    this.k.clear();
                    this.l.clear();
                }
                ShortBuffer shortBuffer = this.l;
                int frames = Math.min(shortBuffer.remaining() / channels, sonic.m);
                int copied = frames * channels;
                shortBuffer.put(sonic.l, 0, copied);
                int framesLeft = sonic.m - frames;
                sonic.m = framesLeft;
                short[] outputBuffer = sonic.l;
                // Frames that did not fit are moved to the front of the output array for the next
                // call.
                System.arraycopy(outputBuffer, copied, outputBuffer, 0, framesLeft * channels);
                this.o += outputBytes;
                // Writing through the short view leaves the byte position at 0, so the limit alone
                // exposes exactly the written bytes.
                this.k.limit(outputBytes);
                this.m = this.k;
            }
        }
        ByteBuffer output = this.m;
        // Each block of output is returned once, and later calls return ez.a until new output
        // exists.
        this.m = ez.a;
        return output;
    }

    @Override // com.google.android.gms.internal.ads.ez
    public final boolean j() {
        // An output rate of -1 counts as unconfigured. Otherwise the processor is active when
        // either factor differs from 1 by at least 0.0001 (1.00005 counts as 1) or the input and
        // output rates differ.
        if (this.f.a != -1) {
            if (Math.abs(this.c - 1.0f) >= 1.0E-4f || Math.abs(this.d - 1.0f) >= 1.0E-4f || this.f.a != this.e.a) {
                return true;
            }
        }
        return false;
    }
}
