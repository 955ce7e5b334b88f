// Stand-in for the UMP (consent SDK) delegating provider (obfuscated q5.p0_2).
package q5;

/** Provider bound once to C; a() asks C. */
public class p0_2 {
    public s0_2 C;

    public Object a() {
        return C.a();
    }
}
