// Stand-in for the Google Mobile Ads VideoOptions.
package adsapi;

/** Video options of an ad request. */
public class MediaOptions {
}
