// Stand-in for a Google Mobile Ads internal ad-service handle (obfuscated k4.o_2).
package k4;

/** Ad service handle. */
public class o_2 {
}
