/*
 * The four playback events a player reports, two of them with an integer value.
 */
package playback;

/**
 * 播放回调：onSeek 给出当前章节序号，onVolume 给出播放位置（毫秒）
 */
public interface PlaybackListener {
    void onStart();

    void onSeek(int position);

    void onVolume(int volume);

    void onEnd();
}
