// Stand-in for the Firebase remote-config activate continuation (obfuscated w8.a_2).
package w8;

/** Activates fetched values; there are none. */
public class a_2 {
    public final b_2 remoteConfig;

    public a_2(b_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
