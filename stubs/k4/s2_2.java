// Stand-in for the Google Mobile Ads internal loader wrapper (obfuscated k4.s2_2).
package k4;

/** Wraps the default loader. */
public class s2_2 {
    public s2_2(t2_2 loader) {
    }
}
