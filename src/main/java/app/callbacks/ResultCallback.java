package app.callbacks;

import calls.CallResult;

/**
 * Receives a call result. It has one method, so a lambda can implement it.
 */
public interface ResultCallback {
    void onResult(CallResult result);
}
