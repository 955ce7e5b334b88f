// Stand-in for a Google Mobile Ads internal response type (field type of app.callbacks.ResultHolder).
package com.google.android.gms.internal.ads;

/** Empty type. */
public class h1_2 {
}
