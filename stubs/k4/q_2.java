// Stand-in for the Google Mobile Ads internal client registry (obfuscated k4.q_2), field f.b.
package k4;

/** Holds the ad service handle. */
public class q_2 {
    public static final q_2 f = new q_2();
    public final o_2 b = new o_2();
}
