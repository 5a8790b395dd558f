package com.pelsavo.novel;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The shadow player has no speed; the device's does. Registered for every run in robolectric.properties. */
@Implements(MediaPlayer.class)
public class SpeedPlayer extends ShadowMediaPlayer {
    public PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams p) {
        params = p;
    }
}
