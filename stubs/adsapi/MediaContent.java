// Stand-in for the Google Mobile Ads MediaContent.
package adsapi;

/** An ad's media. */
public class MediaContent {
}
