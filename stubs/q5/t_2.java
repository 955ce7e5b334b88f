// Stand-in for the UMP (consent SDK) form presenter factory (obfuscated q5.t_2).
package q5;

/** Presenter factory. */
public class t_2 {
    public t_2(s0_2 app, s0_2 formView, s0_2 host, s0_2 state, p0_2 form, s0_2 executor) {
    }
}
