/*
 * Player factory whose createPlayer builds a MediaPlayerImpl for the given context; create()
 * returns a new factory on each call.
 */
package app.video.player2;

import android.content.Context;

public class DefaultPlayerFactory extends PlayerFactory<MediaPlayerImpl> {

    public static DefaultPlayerFactory create() {
        return new DefaultPlayerFactory();
    }

    @Override
    public MediaPlayerImpl createPlayer(Context context) {
        return new MediaPlayerImpl(context);
    }
}
