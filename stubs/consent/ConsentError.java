// Stand-in for the UMP (consent SDK) internal error builder.
package consent;

import services.ErrorResult;

/** Error with a code and message; toError() makes the form error. */
public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorResult toError() {
        return new ErrorResult(code, message);
    }
}
