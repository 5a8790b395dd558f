package app.video.controller;

/**
 * Extends player events with end-of-playback, position, buffer, progress and reset notifications
 * for controller components.
 */
public interface ControllerEventListener extends PlayerEventListener {
    void onEnded();

    void onTimeChanged(int position, int duration,int loadBuf);

    void onBufferChanged(int percent);

    void onProgressChanged(int percent);

    void onReset();
}
