// Stand-in for the Google Mobile Ads internal native AdLoader builder task (obfuscated k4.k_2).
package k4;

import android.content.Context;

import com.google.android.gms.internal.ads.vo;

/** Builds a native loader builder; d() returns it. */
public class k_2 {
    public k_2(o_2 service, Context context, String adUnitId, vo options) {
    }

    public g0_2 d(Context context, boolean remote) {
        return new g0_2();
    }
}
