// Stand-in for small Firebase/scanner callbacks merged under one obfuscated name (b8.a_2):
// kinds 9 and 10 are remote-config fetch continuations, kind 12 the code scanner's error callback.
package b8;

/** Tagged callback; none of its kinds has work to do under the stand-ins. */
public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
