// Stand-in for a UMP (consent SDK) internal form-info provider (obfuscated d.a_2).
package d;

import q5.n_2;

/** Provides the form info. */
public class a_2 {
    public final n_2 info;

    public a_2(n_2 info) {
        this.info = info;
    }
}
