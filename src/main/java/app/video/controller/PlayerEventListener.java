package app.video.controller;

import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * Callbacks a controller component receives from the player: info, mode and state changes,
 * attachment to a controller wrapper, visibility animation and lock changes.
 */
public interface PlayerEventListener {
    void onPlayerInfoChanged(int i, int i2);

    void onPlayerModeChanged(int i);

    void onPlayerStateChanged(int i);

    void onAttachedToController(@NonNull ControllerWrapper controllerWrapper);

    void onVisibilityAnimated(boolean z, Animation animation);

    void onLockChanged(boolean z);
}
