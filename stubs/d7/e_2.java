// Stand-in for the Play Core review service. This device has no Play Store, so there is no
// service connection (a stays null) and a review request takes the "not installed" path.
package d7;

import android.content.Context;

import e7.j_2;

/**
 * Review service: its connection, the package name and the shared logger.
 */
public final class e_2 {
    public static final hc.e_2 c = new hc.e_2("ReviewService");
    public final j_2 a;
    public final String b;

    public e_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }
}
