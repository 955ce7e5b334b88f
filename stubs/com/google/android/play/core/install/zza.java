// Stand-in for the Play Core install state: a is the install status.
package com.google.android.play.core.install;

/**
 * Install state.
 */
public final class zza {
    public int a;
}
