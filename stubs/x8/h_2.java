// Stand-in for the Firebase remote-config fetch-handler constants (obfuscated x8.h_2).
package x8;

/** i: the default minimum fetch interval, 12 hours in seconds. */
public final class h_2 {
    public static final long i = 43200L;

    private h_2() {
    }
}
