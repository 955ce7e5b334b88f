// Stand-in for the Google Mobile Ads AdView banner (also d4.i_2). It stays empty.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import request.AdRequest;

/** Banner view that never receives an ad. */
public class BannerView extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequest request) {
    }
}
