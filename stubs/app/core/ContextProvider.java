// Stand-in for the Play Core asset-pack context module.
package app.core;

import android.content.Context;

/** Supplies the context. */
public abstract class ContextProvider {
    public abstract Context context();
}
