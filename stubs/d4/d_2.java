// Stand-in for the Google Mobile Ads native AdLoader (obfuscated d4.d_2). It gets no fill.
package d4;

import android.content.Context;

import request.AdRequest;

/** Native ad loader; a() (loadAd) delivers nothing. */
public class d_2 {
    public d_2(Context context, Object loader) {
    }

    public void a(AdRequest request) {
    }
}
