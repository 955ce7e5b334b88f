// Stand-in for the UMP (consent SDK) consent updater (obfuscated q5.a1_2).
package q5;

import java.util.concurrent.Executor;

import consent.ConsentInfo;

/** Runs the consent update of its ConsentInfo on executor c, here inline. */
public class a1_2 {
    public final Executor c = Runnable::run;
    public final ConsentInfo info;

    public a1_2(ConsentInfo info) {
        this.info = info;
    }
}
