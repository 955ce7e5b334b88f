// Stand-in for the Google Mobile Ads AdSize (also d4.g_2).
package banner;

/** Banner size constant. */
public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize();

    private BannerSize() {
    }
}
