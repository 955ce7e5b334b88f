package com.google.android.gms.internal.play_billing;

/**
 * Static helpers that the app's files call under this merged name. Each method is the app's own
 * small helper, or hands on to a served library class.
 */
public final class o4_2 {
    private o4_2() {
    }
}
