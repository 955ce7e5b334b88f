// Stand-in for the Play Core install-listener registry. Never created here (no update manager).
package v6;

import java.util.HashSet;
import java.util.Set;

/**
 * Registered install-state listeners (d) and the logger (a).
 */
public final class c_2 {
    public final hc.e_2 a = new hc.e_2("AppUpdateListenerRegistry");
    public final Set<Object> d = new HashSet<>();

    public void a() {
    }
}
