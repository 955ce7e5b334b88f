// Stand-in for a UMP (consent SDK) internal form-view factory (obfuscated q5.h_2).
package q5;

/** Form-view factory. */
public class h_2 {
    public h_2(s0_2 app, int kind) {
    }
}
