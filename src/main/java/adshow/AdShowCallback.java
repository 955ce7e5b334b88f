package adshow;

/**
 * Reward listener passed when a rewarded ad is shown (kinds 7 and 8).
 * The app grants nothing for a reward.
 */
public final class AdShowCallback {
    public AdShowCallback(int kind) {
    }

    public void onUserEarnedReward(Object reward) {
    }
}
