// Stand-in for the UMP (consent SDK) form loader task factory (obfuscated k.w_2).
package k;

import d.a_2;
import q5.q_2;
import q5.s0_2;

/** Makes the form loader. */
public class w_2 {
    public w_2(s0_2 app, s0_2 loader, s0_2 formView, s0_2 executor, a_2 formInfo, q_2 presenter) {
    }
}
