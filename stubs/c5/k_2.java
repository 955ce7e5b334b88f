// Stand-in for the Play Core review exception (error code, and a second code).
package c5;

/**
 * Review failure with its error code.
 */
public final class k_2 extends Exception {
    public k_2(int errorCode, int unused) {
        super("Review error " + errorCode);
    }
}
