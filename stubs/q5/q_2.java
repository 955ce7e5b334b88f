// Stand-in for the UMP (consent SDK) form presenter (obfuscated q5.q_2).
package q5;

/** Presenter. */
public class q_2 {
    public q_2(s0_2 formView, t_2 factory) {
    }
}
