// Stand-in for the Google Mobile Ads AdView banner (also d4.i_2). It stays empty.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import request.AdRequest;

/** Banner view that never receives an ad. */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void load(AdRequest request) {
    }
}
