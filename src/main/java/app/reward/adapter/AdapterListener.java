/*
 * Declares the events an adapter listener receives: readiness, errors, load results, reward
 * outcomes with RewardInfo, show and play errors, closing, and whether something is showing.
 */
package app.reward.adapter;

import app.video.reward.RewardInfo;

public interface AdapterListener {
    void onReady();

    void onError(String errorMessage);

    void onLoadFinished(boolean success, String message);

    void onResult(boolean establishReward, RewardInfo rewardInfo);

    void onShowError(String errorMessage);

    boolean isShowing();

    void onPlayError(String errorMessage);

    void onClose(String rewardInfoString);
}
