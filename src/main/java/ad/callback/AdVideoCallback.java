/*
 * Callback that reports a rewarded-video result for an ad position.
 */
package ad.callback;

public interface AdVideoCallback {
    void onVideoRewardResult(int adPosition);
}
