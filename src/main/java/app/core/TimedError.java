/*
 * Extends cb1 with the error code and type, adding a detail code, retry count and timeout in
 * milliseconds, all fixed at construction.
 */
package app.core;

import com.google.android.gms.internal.ads.cb1;

public final class TimedError extends cb1 {
    public final int detailCode;
    public final int retryCount;
    public final long timeoutMillis;

    public TimedError(int errorCode, String errorType, int detailCode, int retryCount, long timeoutMillis) {
        super(errorCode,errorType);
        this.detailCode = detailCode;
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
    }
}
