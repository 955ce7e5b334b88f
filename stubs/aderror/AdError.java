// Stand-in for the Google Mobile Ads AdError (also i2.b_2).
package aderror;

/** Ad error carrying a message. */
public class AdError {
    public Object message;

    public AdError(Object message) {
        this.message = message;
    }
}
