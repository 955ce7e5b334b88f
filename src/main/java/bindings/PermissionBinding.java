/*
 * Holds the root LinearLayout and three views of the permission screen. The constructor takes them
 * and keeps them in final fields for the screen's code to reach.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

/** Views of activity_permission. */
public final class PermissionBinding {

    public final LinearLayout root;
    public final View adsView;
    public final View tvGrant;
    public final View tvPermissionInfo;

    public PermissionBinding(LinearLayout root, View adsView, View tvGrant, View tvPermissionInfo) {
        this.root = root;
        this.adsView = adsView;
        this.tvGrant = tvGrant;
        this.tvPermissionInfo = tvPermissionInfo;
    }
}
