// Stand-in for the Play Core review manager (ReviewManager) that HomesActMain keeps; D holds its
// review service.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

/**
 * Review manager: hands out its review service.
 */
public final class i5_2 {
    public final Object D;

    public i5_2(Object reviewService) {
        this.D = reviewService;
    }

    /** Starts the review flow; never reached here, as no review is ever granted. */
    public void launchReviewFlow(Activity activity, Object reviewInfo) {
    }
}
