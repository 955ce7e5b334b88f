package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.i5_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import d7.e_2;
import inject.Provider;
import v5.r_2;
import w8.ConfigTask;

/**
 * Static helpers that the app's files call under this merged name. Each method is the app's own
 * small helper, or hands on to a served library class.
 */
public final class o4_2 {
    /**
     * An IPv4 address as WifiManager/DhcpInfo hold it (first byte lowest) in dotted text, e.g.
     * 0x0100007f gives "127.0.0.1".
     */
    public static String U(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    /** Sets the view's click listener (WifiAutoActivity's picker rows). */
    public static void j(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** The app's review manager (ReviewManagerFactory.create); its service is the Play Core one. */
    public static i5_2 A(Context context) {
        return new i5_2(new e_2(context));
    }

    /** A task that has already failed with the given error (Tasks.forException). */
    public static r_2 J(Exception error) {
        return new r_2(error);
    }

    /** True while Wi-Fi is switched on. */
    public static boolean k0(Context context) {
        return ((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    /**
     * The value of a future that has finished (Futures.getDone); its failure comes out as an
     * ExecutionException.
     */
    public static Object S(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The provider itself, handed on lazily (DoubleCheck.lazy of the asset-pack component). */
    public static Object c(Provider provider) {
        return provider;
    }

    /** Rejects a character the datamatrix encodation cannot write. */
    public static void Y(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(hex.length()) + hex + ")");
    }

    /**
     * The datamatrix encodation that suits the characters of msg from startpos on, while
     * currentMode is in use (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256): the look-ahead
     * test of ISO/IEC 16022 annex P. X12 and EDIFACT are kept only while their next 3 or 4
     * characters can be written in them.
     */
    public static int p0(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAhead(msg, startpos, currentMode);
        if (newMode == currentMode && (currentMode == 3 || currentMode == 4)) {
            int end = Math.min(startpos + currentMode, msg.length());
            for (int i = startpos; i < end; i++) {
                char c = msg.charAt(i);
                if (currentMode == 3 ? !isNativeX12(c) : c < ' ' || c > '^') {
                    return 0;
                }
            }
        }
        return newMode;
    }

    private static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Costs so far in codewords per mode; the mode in use has no latch cost
        float[] counts = currentMode == 0 ? new float[]{0, 1, 1, 1, 1, 1.25f} : new float[]{1, 2, 2, 2, 2, 2.25f};
        counts[currentMode] = 0;
        int[] n = new int[6];
        int processed = 0;
        while (true) {
            boolean atEnd = startpos + processed == msg.length();
            if (!atEnd) {
                char c = msg.charAt(startpos + processed++);
                boolean digit = c >= '0' && c <= '9';
                boolean ext = c >= 128 && c <= 255;
                if (digit) {
                    counts[0] += 0.5f;
                } else {
                    counts[0] = (float) Math.ceil(counts[0]) + (ext ? 2 : 1);
                }
                counts[1] += c == ' ' || digit || c >= 'A' && c <= 'Z' ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
                counts[2] += c == ' ' || digit || c >= 'a' && c <= 'z' ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
                counts[3] += isNativeX12(c) ? 2.0f / 3.0f : ext ? 13.0f / 3.0f : 10.0f / 3.0f;
                counts[4] += c >= ' ' && c <= '^' ? 3.0f / 4.0f : ext ? 17.0f / 4.0f : 13.0f / 4.0f;
                counts[5]++;
                if (processed < 4) {
                    continue;
                }
            }
            int min = Integer.MAX_VALUE;
            for (int i = 0; i < 6; i++) {
                n[i] = (int) Math.ceil(counts[i]);
                min = Math.min(min, n[i]);
            }
            if (atEnd) {
                int minCount = 0;
                for (int v : n) {
                    minCount += v == min ? 1 : 0;
                }
                if (n[0] == min) {
                    return 0;
                }
                if (minCount == 1) {
                    for (int mode : new int[]{5, 4, 2, 3}) {
                        if (n[mode] == min) {
                            return mode;
                        }
                    }
                }
                return 1;
            }
            if (n[0] < minExcept(n, 0, 0)) {
                return 0;
            }
            if (n[5] < n[0] || n[5] + 1 < minExcept(n, 0, 5)) {
                return 5;
            }
            for (int mode : new int[]{4, 2, 3}) {
                if (n[mode] + 1 < minExcept(n, mode, mode)) {
                    return mode;
                }
            }
            if (n[1] + 1 < minExcept(n, 1, 3)) {
                if (n[1] < n[3]) {
                    return 1;
                }
                if (n[1] == n[3]) {
                    // A tie goes to X12 when an X12 terminator or separator follows
                    for (int p = startpos + processed + 1; p < msg.length(); p++) {
                        char tc = msg.charAt(p);
                        if (tc == '\r' || tc == '*' || tc == '>') {
                            return 3;
                        }
                        if (!isNativeX12(tc)) {
                            break;
                        }
                    }
                    return 1;
                }
            }
        }
    }

    private static int minExcept(int[] n, int skip1, int skip2) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < n.length; i++) {
            if (i != skip1 && i != skip2) {
                min = Math.min(min, n[i]);
            }
        }
        return min;
    }

    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    /** Tasks.call: runs the callable on the executor (the remote-config settings call). */
    public static ConfigTask s(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                Log.e("Tasks", "call failed", e);
            }
        });
        return new ConfigTask();
    }

    private o4_2() {
    }
}
