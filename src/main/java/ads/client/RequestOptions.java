/*
 * Mutable holder of ad request settings; each public field starts at Java's default of 0, false or
 * null until set.
 */
package ads.client;

import adsapi.MediaOptions;

public final class RequestOptions {
    public int adChoicesPlacement;
    public boolean returnUrls;
    public boolean mute;
    public int imageOrientation;
    public boolean customControls;
    public int videoAspect;
    public MediaOptions mediaContent;
}
