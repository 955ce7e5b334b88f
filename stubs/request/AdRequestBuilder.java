// Stand-in for the Google Mobile Ads AdRequest.Builder (also d4.e_2, BannerRequestBuilder, AdParamsBuilder).
package request;

/** Ad request builder with no options. */
public class AdRequestBuilder {
}
