// Stand-in for the Google Mobile Ads app-open ad manager that CoreApplication keeps.
package da;

import android.app.Activity;

import com.google.android.gms.internal.ads.ie;

/** Holds the app-open ad. loadAd gets no fill, so appOpenAd stays as it is. */
public class AppOpenAdManager {
    public ie appOpenAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Activity activity) {
    }
}
