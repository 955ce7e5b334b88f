// Stand-in for the UMP (consent SDK) internal component graph (obfuscated q5.c_2).
package q5;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentInfo;

/**
 * One component per process: l provides the consent information, f the form loader (which never
 * has a form). The other providers are only read by the form-building branch, which is not reached.
 */
public class c_2 {
    private static c_2 instance;
    private static Context owner;

    public final s0_2 b;
    public final s0_2 c;
    public final s0_2 d;
    public final s0_2 f;
    public final s0_2 h;
    public final s0_2 i;
    public final s0_2 l;

    private c_2(Context context) {
        b = new s0_2(context);
        c = new s0_2(null);
        d = new s0_2(null);
        f = new s0_2(new m_2(new s0_2(new d_2(this)), new AtomicReference<>()));
        h = new s0_2(null);
        i = new s0_2(null);
        l = new s0_2(new ConsentInfo(context));
    }

    public static synchronized c_2 g(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new c_2(owner);
        }
        return instance;
    }
}
