/*
 * Single-method callback that is handed an ErrorResult through onResult.
 */
package app.callbacks;

import services.ErrorResult;

public interface ResultCallback {
    void onResult(ErrorResult result);
}
