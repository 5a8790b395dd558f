/*
 * Runnable carrying one focus change code; when run, it passes the code to the helper's
 * applyFocusChange through its static dispatch method.
 */
package app.video.player2;

public class AudioFocusTask implements Runnable {
    public final AudioFocusHelper helper;
    public final int focusChange;

    public AudioFocusTask(AudioFocusHelper _helper, int _focusChange) {
        this.helper=_helper;
        this.focusChange=_focusChange;
    }

    @Override
    public void run() {
        AudioFocusHelper.dispatchFocusChange(this.helper,this.focusChange);
    }
}
