// Stand-in for Play Core, Tasks and dagger helpers (merged under play_billing.o4_2).
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.i5_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import d7.e_2;
import inject.Provider;
import v5.r_2;
import w8.ConfigTask;

/**
 * The review manager, task and provider helpers that the app's files call under this merged name.
 */
public final class o4_2 {
    /** The app's review manager (ReviewManagerFactory.create); its service is the Play Core one. */
    public static i5_2 A(Context context) {
        return new i5_2(new e_2(context));
    }

    /** A task that has already failed with the given error (Tasks.forException). */
    public static r_2 J(Exception error) {
        return new r_2(error);
    }

    /** The provider itself, handed on lazily (DoubleCheck.lazy of the asset-pack component). */
    public static Object c(Provider provider) {
        return provider;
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
