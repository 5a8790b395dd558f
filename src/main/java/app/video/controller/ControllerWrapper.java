/*
 * Combines a player control and a visibility controller behind one object. Each player call is
 * forwarded to the first delegate and each show, hide or query to the second. Play/pause and
 * visibility toggles are built on those forwarded queries.
 */
package app.video.controller;

import androidx.annotation.NonNull;

public class ControllerWrapper implements PlayerControl, ControllerVisibility {

    public PlayerControl player;
    public ControllerVisibility mController;
    /**
     * Both delegates are marked non-null; every method dereferences them without checks, so a null
     * surfaces as a NullPointerException on first use.
     */
    public ControllerWrapper(@NonNull PlayerControl playercontroller, @NonNull ControllerVisibility controller) {
        this.player=playercontroller;
        this.mController=controller;
    }

    @Override
    public void show() {
        this.mController.show();
    }

    @Override
    public void hide() {
        this.mController.hide();
    }

    @Override
    public boolean isShowing() {
        return this.mController.isShowing();
    }

    @Override
    public void start() {
        this.player.start();
    }

    @Override
    public void pause() {
        this.player.pause();
    }

    /**
     * Decides from the player's current isPlaying, so a call while paused or not yet started calls
     * start.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Same toggle pattern for visibility: hides when showing, otherwise shows.
     */
    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public boolean isFullScreen() {
        return this.player.isFullScreen();
    }

    @Override
    public void startFullScreen() {
        this.player.startFullScreen();
    }

    @Override
    public void stopFullScreen() {
        this.player.stopFullScreen();
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public float getSpeed() {
        return this.player.getSpeed();
    }

    @Override
    public void seekTo(long position) {
        this.player.seekTo(position);
    }
}
