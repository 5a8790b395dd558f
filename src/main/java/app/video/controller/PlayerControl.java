/*
 * Operations a controller can call on a player: playback, full screen, position, duration, speed
 * and seeking.
 */
package app.video.controller;

/**
 * 控制器可调用的播放器操作
 */
public interface PlayerControl {
    void start();

    void pause();

    boolean isPlaying();

    boolean isFullScreen();

    void startFullScreen();

    void stopFullScreen();

    long getCurrentPosition();

    long getDuration();

    float getSpeed();

    void seekTo(long position);
}
