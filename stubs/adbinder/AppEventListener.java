// Stand-in for the GMS ads IAppEventListener.
package adbinder;

import android.os.IInterface;

/** Receives app events from an ad. */
public interface AppEventListener extends IInterface {
}
