/*
 * A FrameLayout subclass for ad media that adds a scale-type setter and a media-content setter to
 * the plain layout it is built on.
 */
package ads.client;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adsapi.MediaContent;

public final class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(MediaContent mediaContent) {
    }
}
