/*
 * Holds the name and amount of a reward granted after a rewarded video.
 */
package app.video.reward;

/**
 * 激励视频的奖励
 */
public class RewardInfo {
    public String rewardName;
    public int rewardAmount;

    public RewardInfo(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
