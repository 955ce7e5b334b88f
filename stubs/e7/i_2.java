// Stand-in for the Play Core review-request callback. Never reached here (no Play Store).
package e7;

import d7.e_2;

/**
 * Review-request callback holder.
 */
public final class i_2 {
    public i_2(e_2 service, v5.i_2 source, v5.i_2 result) {
    }
}
