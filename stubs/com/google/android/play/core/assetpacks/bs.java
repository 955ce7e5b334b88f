// Stand-in for a Play Core asset-pack state object (com.google.android.play.core.assetpacks.bs).
package com.google.android.play.core.assetpacks;

/** Asset-pack state. */
public class bs {
}
