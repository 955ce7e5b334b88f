package app.callbacks;

import results.ResultData;

/**
 * Receives result data. It has one method, so a lambda can implement it.
 */
public interface ResponseCallback {
    void onResponse(ResultData response);
}
