// Stand-in for the UMP (consent SDK) FormError (also calls.CallResult).
package services;

/** Consent error: code and message. */
public class ErrorResult {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
