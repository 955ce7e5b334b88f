// Stand-in for the UMP (consent SDK) form loader (obfuscated q5.m_2). It never holds form info.
package q5;

import java.util.concurrent.atomic.AtomicReference;

/** Form loader: a provides the form component, b the form info (empty). */
public class m_2 {
    public final s0_2 a;
    public final AtomicReference<n_2> b;

    public m_2(s0_2 a, AtomicReference<n_2> b) {
        this.a = a;
        this.b = b;
    }
}
