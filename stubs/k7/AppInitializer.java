// Stand-in for Firebase app initialisation (FirebaseApp; also k7.g_2, startup.AppInitializer).
package k7;

import android.content.Context;

import w8.i_2;

/**
 * Records the init for the application context; get() hands out the remote-config component.
 */
public class AppInitializer {
    private static AppInitializer instance;

    public final Context context;
    public final i_2 remoteConfigComponent;

    private AppInitializer(Context context) {
        this.context = context;
        this.remoteConfigComponent = new i_2(context);
    }

    public static synchronized AppInitializer initialize(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppInitializer(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppInitializer getInstance() {
        return instance;
    }

    public Object get(Class<?> component) {
        return remoteConfigComponent;
    }
}
