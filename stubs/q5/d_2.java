// Stand-in for the UMP (consent SDK) form component (obfuscated q5.d_2).
package q5;

/** Form component over the dependencies a. */
public class d_2 {
    public final c_2 a;

    public d_2(c_2 a) {
        this.a = a;
    }
}
