// Stand-in for the Google Mobile Ads LoadAdError (also aderrors.AdLoadError).
package adsapi;

import aderror.AdError;

/** Load failure. */
public class AdLoadError extends AdError {
    public AdLoadError(Object message) {
        super(message);
    }
}
