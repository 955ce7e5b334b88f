// Stand-in for the Google Mobile Ads internal default loader (obfuscated k4.t2_2).
package k4;

/** Default loader. */
public class t2_2 {
}
