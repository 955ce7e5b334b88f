// Stand-in for the UMP (consent SDK) provider factory (obfuscated q5.q0_2).
package q5;

/** b() wraps a value in a provider. */
public final class q0_2 {
    private q0_2() {
    }

    public static s0_2 b(Object value) {
        return new s0_2(value);
    }
}
