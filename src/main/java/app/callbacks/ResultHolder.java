/*
 * Plain mutable holder for a response, a success flag and an error message.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.h1_2;

public final class ResultHolder {
    public h1_2 response;
    public boolean succeeded;
    public String errorMessage;
}
