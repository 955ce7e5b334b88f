// Stand-in for Firebase FirebaseRemoteConfigSettings (also androidx.emoji2.text.v_2).
package w8;

/** Fetch timeout (a) and minimum fetch interval (b), in seconds. */
public class RemoteConfigSettings {
    public long a;
    public long b;
}
