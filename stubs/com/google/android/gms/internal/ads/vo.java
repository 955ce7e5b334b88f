// Stand-in for the Google Mobile Ads internal native-ad options (obfuscated vo).
package com.google.android.gms.internal.ads;

/** Native ad options. */
public class vo {
}
