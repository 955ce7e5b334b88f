// Stand-in for the Google Mobile Ads AdRequest (also d4.f_2, BannerRequest, AdParams).
package request;

/** Ad request built from a builder. */
public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
