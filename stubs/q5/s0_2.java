// Stand-in for a UMP (consent SDK) internal provider (obfuscated q5.s0_2).
package q5;

/** Provider that hands out one value. */
public class s0_2 {
    public final Object value;

    public s0_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
