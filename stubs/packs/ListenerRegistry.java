// Stand-in for the Play Core asset-pack listener registry.
package packs;

import android.os.Handler;

/** Pack state listeners, told on its handler. */
public class ListenerRegistry {
    public Handler handler;
}
